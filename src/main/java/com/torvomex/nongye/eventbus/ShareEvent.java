/*
 * Carries a title, description and URL from the poster to the handler; all three are set once in
 * the constructor and can only be read afterwards.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by GroupedListAdapter; handled by InfoThreeFragment.
 */
public class ShareEvent {
    private String title;
    private String des;
    private String url;

    public ShareEvent(String title, String des, String url) {
        this.title = title;
        this.des = des;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }
}
