/*
 * Carries a type string, an id string and an int key, fixed at construction and exposed only
 * through getters. Nothing here checks the values, so null strings pass through.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by TransportHolder; handled by LogisticsFindCarFragment,
 * TransportFragment.
 */
public class SwitchEvent {
    private String type;
    private String id;
    private int key;

    public SwitchEvent(String type, String id, int key) {
        this.type = type;
        this.id = id;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getKey() {
        return key;
    }
}
