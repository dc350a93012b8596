package com.torvomex.nongye.event;

/**
 * 个人重新认证
 */

public class ReAuthPerEvent {
}
