/*
 * Carries a single URL string to its subscriber, which reads it back unchanged through getUrl.
 */
package com.torvomex.nongye.event;

/**
 * EventBus event, handled by RealnameFragment1.
 */
public class Realnamef1Event {
    private String url;

    public Realnamef1Event(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
