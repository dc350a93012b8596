/*
 * A marker class with no state; instances carry no data at all.
 */
package com.torvomex.nongye.eventbus;

public class CancelFollowPersonEvent {//取消关注
}
