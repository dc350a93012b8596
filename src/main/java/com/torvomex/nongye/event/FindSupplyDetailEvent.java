package com.torvomex.nongye.event;

/**
 * 寻找供应的详情Event
 */

public class FindSupplyDetailEvent {
}
