package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ChildeCommentActivity; handled by NewBusinessDetailActivity,
 * NowTopicFragment, SpotCommentActivity and others.
 */
public class ChildCommentEvent {
    private String type;

    /**
     * The type string is stored as given, with no check.
     */
    public ChildCommentEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
