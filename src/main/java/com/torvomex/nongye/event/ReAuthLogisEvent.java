package com.torvomex.nongye.event;

/**
 * 物流公司重新认证
 */

public class ReAuthLogisEvent {
}
