/*
 * Carries the row position and a type string for a receiving address that was added or edited.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by AddReceiveAddressActivity, MyReceiveAddressHolder; handled by
 * MyReceiveAddressActivity.
 */
public class AddOrEditReceiveSuccessEvent {
    private int position;
    private String type;

    /**
     * The no-argument form leaves position at 0 and type null.
     */
    public AddOrEditReceiveSuccessEvent() {
    }

    public AddOrEditReceiveSuccessEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
