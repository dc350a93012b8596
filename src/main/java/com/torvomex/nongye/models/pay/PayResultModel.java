package com.torvomex.nongye.models.pay;

import java.io.Serializable;

/**
 * Server data of Api.checkPay; fields are named as the JSON keys.
 */
public class PayResultModel implements Serializable {
    /**
     * Serializable, so it can be put in Intent or Bundle extras; pay_status stays the raw string.
     */
    private String pay_status;

    public String getPay_status() {
        return pay_status;
    }
}
