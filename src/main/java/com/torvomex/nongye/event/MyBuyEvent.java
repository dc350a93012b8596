package com.torvomex.nongye.event;

/**
 * 我的寻找
 */

public class MyBuyEvent {
}
