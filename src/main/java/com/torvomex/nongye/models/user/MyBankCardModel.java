/*
 * Holds one saved bank card's id, number, bank name, icon and background image as strings read
 * through getters.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.bankcard; fields are named as the JSON keys.
 */
public class MyBankCardModel {
    private String background_image;
    private String bank_icon;
    private String bank_name;
    private String bankcard_id;
    /**
     * card_no is returned exactly as sent; no formatting or masking happens in this class.
     */
    private String card_no;

    public String getBackground_image() {
        return background_image;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBankcard_id() {
        return bankcard_id;
    }

    public String getCard_no() {
        return card_no;
    }
}
