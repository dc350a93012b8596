package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ShopPhotoVideoHolder.
 */
public class SelectPhotoVideoEvent {
    private int position;

    /**
     * Stores the position as given; no range check is made.
     */
    public SelectPhotoVideoEvent(int position) {
        this.position = position;
    }
}
