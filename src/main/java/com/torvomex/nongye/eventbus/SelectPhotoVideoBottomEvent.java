package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ShopPhotoVideoBottomHolder.
 */
public class SelectPhotoVideoBottomEvent {
    private int position;

    /**
     * The position is stored as given, with no range check.
     */
    public SelectPhotoVideoBottomEvent(int position) {
        this.position = position;
    }
}
