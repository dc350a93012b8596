package com.torvomex.nongye.event;

/**
 * EventBus event, posted by MyInfoActivity; handled by MyInfoActivity.
 */
public class MyinfoEvent {
    private int type;
    private String url;

    public MyinfoEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Returns the url exactly as it was passed to the constructor.
     */
    public String getUrl() {
        return url;
    }
}
