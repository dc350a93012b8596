package com.torvomex.nongye.event;

/**
 * 物流货源列表 详情Event
 */

public class GoodsDetailEvent {

}
