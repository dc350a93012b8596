package com.torvomex.nongye.models.user;

/**
 * Server data of Api.bank_list; fields are named as the JSON keys.
 */
public class BankItemModel {
    /**
     * Every field is null when the server omits its key; no defaults exist.
     */
    private String bank_icon;
    private String bank_id;
    private String bank_name;

    public String getBank_icon() {
        return bank_icon;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
