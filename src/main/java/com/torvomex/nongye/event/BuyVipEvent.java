package com.torvomex.nongye.event;

/**
 * EventBus event, posted by BuyVipActivity; handled by BuyVipActivity.
 */
public class BuyVipEvent {
    private int code;
    private String msg;

    public BuyVipEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
