/*
 * No fields or methods; it is identified purely by its class.
 */
package com.torvomex.nongye.eventbus;

public class OperateBidSuccessEventbus {//操作竞价成功
}
