/*
 * A stateless marker class; every instance is interchangeable with another.
 */
package com.torvomex.nongye.eventbus;

public class HomeRefreshEvent {//首页多功能菜单点击刷新
}
