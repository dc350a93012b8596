package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by AuthSuccessActivity, LoginActivity, MyBiddingActivity and others;
 * handled by HomeFragment, MineFragment, NewMainFragment.
 */
public class UserInfoEvent {
    private String type;

    /**
     * Leaves type null, so handlers calling getType() get null for this form.
     */
    public UserInfoEvent() {
    }

    public UserInfoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
