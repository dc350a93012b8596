package com.torvomex.nongye.event;

/**
 * EventBus event, posted by CarDetailActivity, FindBuyDetailActivity, FindSupplyDetailActivity and
 * others; handled by MyReleaseActivity.
 */
public class MyReleaseActivityEvent {
    private String type;

    public MyReleaseActivityEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
