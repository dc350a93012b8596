package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by EditDemandActivity, EditSupplyActivity; handled by
 * SupplyAndBuyFragment.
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
