package com.torvomex.nongye.event;

/**
 * EventBus event, posted by CarActivity; handled by DriverFragment.
 */
public class Carf1Event {
    private String url;

    /**
     * Carries one url string, stored as given, null included.
     */
    public Carf1Event(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
