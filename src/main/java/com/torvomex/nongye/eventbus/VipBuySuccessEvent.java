/*
 * An empty type; every instance carries exactly the same information.
 */
package com.torvomex.nongye.eventbus;

public class VipBuySuccessEvent {//购买vip成功
}
