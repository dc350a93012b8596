/*
 * Pairs a time string with a type string. Both are set in the constructor, read only through
 * getters, and never checked.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, handled by BillFragment.
 */
public class TimeEvent {
    private String time;
    private String type;

    public TimeEvent(String time, String type) {
        this.time = time;
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
