package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by SuggestViewHolder; handled by FeedBackActivity.
 */
public class SuggestEvent {
    private int position;

    /**
     * Position is stored unchecked and cannot change after construction.
     */
    public SuggestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
