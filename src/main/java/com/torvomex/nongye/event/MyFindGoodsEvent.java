package com.torvomex.nongye.event;

/**
 * 我的寻货
 */

public class MyFindGoodsEvent {
}
