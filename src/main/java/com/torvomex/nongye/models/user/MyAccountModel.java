package com.torvomex.nongye.models.user;

/**
 * Server data of Api.my_account; fields are named as the JSON keys.
 */
public class MyAccountModel {
    /**
     * balance stays a String, so parse it before arithmetic and expect null when the key is
     * absent.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }
}
