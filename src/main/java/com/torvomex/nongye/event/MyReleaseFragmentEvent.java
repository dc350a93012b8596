package com.torvomex.nongye.event;

/**
 * 发布信息Event
 */

public class MyReleaseFragmentEvent {
}
