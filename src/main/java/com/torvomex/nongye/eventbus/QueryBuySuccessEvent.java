/*
 * An empty marker; subscribers match it by class alone, nothing else.
 */
package com.torvomex.nongye.eventbus;

public class QueryBuySuccessEvent {//供给/收货点赞问商家
}
