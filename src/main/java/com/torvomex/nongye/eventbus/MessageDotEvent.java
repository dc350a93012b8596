package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by NowMessageFragment, ServiceMessageFragment.
 */
public class MessageDotEvent {
    private int position;
    private int number;

    /**
     * Both ints are stored unchecked, with position first and number second.
     */
    public MessageDotEvent(int position, int number) {
        this.position = position;
        this.number = number;
    }
}
