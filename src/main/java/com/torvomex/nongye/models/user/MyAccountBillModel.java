/*
 * Holds one account transaction as strings: the amount, the time, and a trade type and a status,
 * each with a code and a display text.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.trans_list; fields are named as the JSON keys.
 */
public class MyAccountBillModel {
    private String amount;
    private String create_time;
    /**
     * Each code has a _text partner, and both are kept as sent. amount is text too, so summing
     * needs parsing first.
     */
    private String trade_type;
    private String trade_type_text;
    private String trans_status;
    private String trans_status_text;

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getTrade_type_text() {
        return trade_type_text;
    }

    public String getTrans_status() {
        return trans_status;
    }

    public String getTrans_status_text() {
        return trans_status_text;
    }
}
