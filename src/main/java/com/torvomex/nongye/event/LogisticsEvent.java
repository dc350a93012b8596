package com.torvomex.nongye.event;

/**
 * EventBus event, posted by LogisticsActivity; handled by LogisticsActivity.
 */
public class LogisticsEvent {
    private String url;

    /**
     * Carries one url string, stored as given, null included.
     */
    public LogisticsEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
