package com.torvomex.nongye.models.user;

/**
 * EventBus event, posted by ChooseIdentityActivity; handled by LoginActivity, RegisterActivity.
 */
public class ChooseIdentityEvent {
    /**
     * This is set only by the constructor, so handlers see the value exactly as posted.
     */
    private String type;

    public ChooseIdentityEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
