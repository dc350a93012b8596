package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by PublishDynamicActivity; handled by Dynamic1Fragment, Dynamic2Fragment,
 * Dynamic3Fragment and others.
 */
public class PublishDynamicEvent {
    private String type;

    /**
     * The type string is stored as given, with no check.
     */
    public PublishDynamicEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
