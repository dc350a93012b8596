package com.torvomex.nongye.event;

/**
 * 寻找农产品的详情Event
 */

public class FindBuyDetailEvent {
}
