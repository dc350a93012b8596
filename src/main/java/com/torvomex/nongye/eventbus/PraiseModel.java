package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ChildeCommentActivity; handled by NewBusinessDetailActivity,
 * NowTopicFragment, SpotCommentActivity and others.
 */
public class PraiseModel {
    private int position;
    private String type;
    private String likes;

    /**
     * type and likes are both strings, so swapping them compiles. likes stays unparsed text.
     */
    public PraiseModel(int position, String type, String likes) {
        this.position = position;
        this.type = type;
        this.likes = likes;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getLikes() {
        return likes;
    }
}
