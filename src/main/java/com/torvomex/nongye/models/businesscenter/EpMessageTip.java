package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.epMessageTip; fields are named as the JSON keys.
 */
public class EpMessageTip {
    /**
     * The whole payload is this one text; it stays null when unset.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
