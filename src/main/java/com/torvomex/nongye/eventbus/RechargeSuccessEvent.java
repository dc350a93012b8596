/*
 * An empty class with no payload; only its type identifies it.
 */
package com.torvomex.nongye.eventbus;

public class RechargeSuccessEvent {//提交充值成功
}
