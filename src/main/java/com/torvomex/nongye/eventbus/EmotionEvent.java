/*
 * An empty class that carries nothing beyond its own type.
 */
package com.torvomex.nongye.eventbus;

public class EmotionEvent {//表情
}
