/*
 * Read-only details of one bill item: category, consignor, creation time, amount owed, quantity,
 * unit price and transport number, plus the recipient's name, phone and address. The payment
 * status comes with its own text and color. All values are Strings with getters only, so any
 * amount must be parsed before it is compared or summed.
 */
package com.torvomex.nongye.models.bill;

/**
 * Server data of Api.epBillDetail; fields are named as the JSON keys.
 */
public class BillItemDetailModel {
    private String category_name;
    private String consignor_company_name;
    private String create_time;
    /**
     * An amount held as text; null or empty text has to be handled before it is turned into a
     * number.
     */
    private String debt;
    private String destination_address;
    private String destination_phone;
    private String destination_real_name;
    private String number;
    private String payment_status_text;
    /**
     * This is not a parsed color, so a caller converting it must handle null or text it cannot
     * parse.
     */
    private String payment_status_text_color;
    private String transport_no;
    /**
     * Kept as text on its own. The class neither derives nor checks any total from unit_price and
     * number.
     */
    private String unit_price;

    public String getCategory_name() {
        return category_name;
    }

    public String getConsignor_company_name() {
        return consignor_company_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDebt() {
        return debt;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public String getDestination_real_name() {
        return destination_real_name;
    }

    public String getNumber() {
        return number;
    }

    public String getPayment_status_text() {
        return payment_status_text;
    }

    public String getPayment_status_text_color() {
        return payment_status_text_color;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
