/*
 * No fields; it carries the event kind and nothing more.
 */
package com.torvomex.nongye.eventbus;

public class PubPurchaseEvent {// 发布更新/重新发布，更新竞价
}
