package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ServiceEditHolder, ServiceEditTopHolder; handled by
 * MoreServiceEditActivity.
 */
public class ServiceAddOrDesEvent {
    private String id;
    private int position;

    /**
     * Leaves position at its default of 0; only the id is set.
     */
    public ServiceAddOrDesEvent(String id) {
        this.id = id;
    }

    /**
     * Both values are stored unchecked.
     */
    public ServiceAddOrDesEvent(String id, int position) {
        this.id = id;
        this.position = position;
    }

    public String getId() {
        return id;
    }
}
