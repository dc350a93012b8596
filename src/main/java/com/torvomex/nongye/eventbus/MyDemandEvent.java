/*
 * Holds no data, so receivers learn only that it occurred.
 */
package com.torvomex.nongye.eventbus;

public class MyDemandEvent {//删除/更改状态供求
}
