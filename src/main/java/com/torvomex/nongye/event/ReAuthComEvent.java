package com.torvomex.nongye.event;

/**
 * 企业重新认证
 */

public class ReAuthComEvent {
}
