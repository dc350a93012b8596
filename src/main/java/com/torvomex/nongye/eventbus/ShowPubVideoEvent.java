/*
 * An empty marker class with no fields, methods or payload.
 */
package com.torvomex.nongye.eventbus;

public class ShowPubVideoEvent {//在供给/求购中发布视频
}
