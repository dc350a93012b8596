package com.torvomex.nongye.models.pay;

/**
 * EventBus event, posted by PayActivity, RechargeActivity; handled by PayActivity,
 * RechargeActivity.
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
