/*
 * Carries no fields; the occurrence itself is the whole message sent.
 */
package com.torvomex.nongye.eventbus;

public class ReadHotEvent {//点赞浏览量+1
}
