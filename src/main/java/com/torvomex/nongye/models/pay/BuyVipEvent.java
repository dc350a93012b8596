package com.torvomex.nongye.models.pay;

/**
 * EventBus event with a payment result, posted by PayActivity, RechargeActivity and the WeChat pay
 * entry; handled by PayActivity, RechargeActivity and BuyVipActivity.
 */
public class BuyVipEvent {
    /**
     * Both values are fixed by the constructor and there are no setters, so a posted event never
     * changes.
     */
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
