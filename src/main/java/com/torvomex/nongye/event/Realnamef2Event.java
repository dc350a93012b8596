package com.torvomex.nongye.event;

/**
 * EventBus event, posted by ReAuthCompanyActivity; handled by RealnameFragment2.
 */
public class Realnamef2Event {
    private String url;

    /**
     * Carries one url string, stored as given, null included.
     */
    public Realnamef2Event(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
