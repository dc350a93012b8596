/*
 * Carries one type string, set in the constructor and read through getType.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, handled by LogisticsFindCarFragment.
 */
public class FindCarStateEvent {
    private String type;

    public FindCarStateEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
