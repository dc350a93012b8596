/*
 * No fields, so posting it conveys the event kind alone.
 */
package com.torvomex.nongye.eventbus;

public class DeleteMyShakeGoodsEvent {//刷新我的模块中这个摇一摇的菜单
}
