/*
 * A memberless marker class; only its class name tells it apart.
 */
package com.torvomex.nongye.eventbus;

public class PubShopSuccessEvent {//店铺添加商品成功
}
