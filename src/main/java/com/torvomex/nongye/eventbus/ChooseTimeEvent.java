package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by PickTimeDialogActivity.
 */
public class ChooseTimeEvent {
    private String time;

    /**
     * The time string is stored as given, with no parsing or check.
     */
    public ChooseTimeEvent(String time) {
        this.time = time;
    }
}
