package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by CommonUtils; handled by ChooseIdentityActivity, QueryCarActivity,
 * QueryCertificateActivity.
 */
public class PickerOptionEvent {
    private String type;
    private int position;

    /**
     * The order is type then position, the reverse of the other position events.
     */
    public PickerOptionEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
