package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.customerServiceTel; fields are named as the JSON keys.
 */
public class CustomerServiceTelModel {
    /**
     * Null when the response carries no tel key; check it before use.
     */
    private String tel;

    public String getTel() {
        return tel;
    }
}
