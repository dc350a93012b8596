/*
 * Carries a row position, a type string and an extra param string from a photo row to its
 * handlers. All three are set once in the constructor and only read afterwards.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ChoosePhotViewHolder; handled by OtherReportActivity,
 * PublishDynamicActivity, TransOrderCommentActivity.
 */
public class SelectPhotoEvent {
    private int position;
    private String type;
    private String param;

    public SelectPhotoEvent(int position, String type, String param) {
        this.position = position;
        this.type = type;
        this.param = param;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    /**
     * param is stored as given and can be null.
     */
    public String getParam() {
        return param;
    }
}
