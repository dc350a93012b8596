/*
 * An empty marker type; subscribers can only distinguish it by class.
 */
package com.torvomex.nongye.eventbus;

public class DeleteMyDynamicEvent {//删除我的动态
}
