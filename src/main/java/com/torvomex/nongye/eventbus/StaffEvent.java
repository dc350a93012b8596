package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by AddStaffActivity, StaffHolder; handled by StaffFragment.
 */
public class StaffEvent {
    private int positon;
    private String type;

    /**
     * Both values are stored unchecked. There are no setters, so they stay fixed.
     */
    public StaffEvent(int positon, String type) {
        this.positon = positon;
        this.type = type;
    }

    public int getPositon() {
        return positon;
    }

    public String getType() {
        return type;
    }
}
