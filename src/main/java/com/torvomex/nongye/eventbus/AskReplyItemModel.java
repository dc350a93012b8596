/*
 * Carries the list position and a type string for a reply, plus an optional number string, to the
 * screens that update the matching row.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by AskChildCommentItemHolder, AskCommentFragmentItemHolder,
 * AskCommentItemHolder; handled by ChildeCommentActivity, NewBusinessDetailActivity,
 * NowTopicFragment and others.
 */
public class AskReplyItemModel {
    private int position;
    private String type;
    private String number;

    /**
     * This form leaves number null, so subscribers reading getNumber must accept null.
     */
    public AskReplyItemModel(int position, String type) {
        this.position = position;
        this.type = type;
    }

    /**
     * number is stored as given, with no parsing or checks.
     */
    public AskReplyItemModel(int position, String type, String number) {
        this.position = position;
        this.type = type;
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
