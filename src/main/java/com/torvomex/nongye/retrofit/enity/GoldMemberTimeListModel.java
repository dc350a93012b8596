package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.GoldMemberTimeList; fields are named as the JSON keys.
 */
public class GoldMemberTimeListModel {
    private String gmt_id;
    /**
     * Price is text as sent; convert it before any arithmetic.
     */
    private String price;
    private String title;

    public String getGmt_id() {
        return gmt_id;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
