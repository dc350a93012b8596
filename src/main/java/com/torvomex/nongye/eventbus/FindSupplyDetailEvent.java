/*
 * A fieldless marker; any data must be fetched elsewhere after receipt.
 */
package com.torvomex.nongye.eventbus;

public class FindSupplyDetailEvent {//在发现列表进刷新详情
}
