package com.torvomex.nongye.event;

/**
 * 运输车辆重新认证
 */

public class ReAuthCarEvent {
}
