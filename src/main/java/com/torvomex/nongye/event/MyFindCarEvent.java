package com.torvomex.nongye.event;

/**
 * 我的客户寻车
 */

public class MyFindCarEvent {
}
