/*
 * No members at all; only its class conveys any meaning.
 */
package com.torvomex.nongye.eventbus;

public class ReleaseVideoEvent {//首页发布页面刷新
}
