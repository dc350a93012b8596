/*
 * Represents one row of the deal-order list: category, company name, order number and id,
 * quantity, total price, status and creation time. All fields are Strings with getters only.
 */
package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.getDealOrder; fields are named as the JSON keys.
 */
public class EpPurAndBuyItemModel {
    private String category_name;
    private String comname;
    private String create_time;
    private String id;
    private String number;
    private String order_no;
    /**
     * Kept as the raw server text; no mapping to a display state or number happens in this class.
     */
    private String order_status;
    private String total_price;

    public String getCategory_name() {
        return category_name;
    }

    public String getComname() {
        return comname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getTotal_price() {
        return total_price;
    }
}
