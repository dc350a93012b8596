/*
 * Holds no state, so posting it passes no extra data.
 */
package com.torvomex.nongye.eventbus;

public class PubSupplyEvent {//在找供应/找买家发布或再发布
}
