package com.torvomex.nongye.eventbus;

/**
 * EventBus event for a changed post, posted by the edit and release screens and the older detail
 * screens; handled by SupplyAndBuyFragment and MyReleaseActivity.
 */
public class MyReleaseActivityEvent {
    private String type;

    /**
     * The type string is stored as given and tells handlers what changed.
     */
    public MyReleaseActivityEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
