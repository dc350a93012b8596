package com.torvomex.nongye.event;

/**
 * 运输车辆详情
 */

public class CarDetailEvent {
}
