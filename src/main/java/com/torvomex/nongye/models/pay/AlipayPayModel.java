package com.torvomex.nongye.models.pay;

/**
 * Server data; fields are named as the JSON keys.
 */
public class AlipayPayModel {
    private String order_no;
    /**
     * This is held exactly as received; nothing in this class checks or alters it.
     */
    private String orderstr;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrderstr() {
        return orderstr;
    }
}
