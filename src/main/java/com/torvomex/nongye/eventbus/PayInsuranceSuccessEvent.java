/*
 * An empty class; any instance carries the same information.
 */
package com.torvomex.nongye.eventbus;

public class PayInsuranceSuccessEvent {// 支付保险金成功
}
