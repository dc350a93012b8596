/*
 * An empty type whose instances are all equivalent and hold nothing.
 */
package com.torvomex.nongye.eventbus;

public class PubSaleSuccessEvent {//发布/修改供求成功
}
