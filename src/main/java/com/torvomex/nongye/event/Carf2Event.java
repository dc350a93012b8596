package com.torvomex.nongye.event;

/**
 * EventBus event, posted by CarActivity; handled by CarFragment.
 */
public class Carf2Event {
    private String url;

    /**
     * Carries one url string, stored as given, null included.
     */
    public Carf2Event(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
