/*
 * Read-only record of one bidding-list row, with twelve String fields and a getter for each. There
 * are no setters and no constructor, so a field is null unless it is filled reflectively. Prices,
 * quantities and times are all kept as text, so a caller has to parse them before comparing or
 * doing arithmetic.
 */
package com.torvomex.nongye.models;

/**
 * Server data of Api.competition_list; fields are named as the JSON keys.
 */
public class MyBiddingListModel {
    private String category_name;
    private String company_name;
    private String competition_id;
    private String competition_status;
    /**
     * This holds text, not a parsed color, so any caller turning it into a color must handle null
     * or text it cannot parse.
     */
    private String competition_status_color;
    private String competition_status_text;
    private String create_time;
    private String number;
    private String order_no;
    private String quality;
    /**
     * Held as a String, not a number, so adding or comparing totals needs parsing, and a null
     * value must be checked for first.
     */
    private String total_price;
    private String unit_price;

    public String getCategory_name() {
        return category_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompetition_id() {
        return competition_id;
    }

    public String getCompetition_status() {
        return competition_status;
    }

    public String getCompetition_status_color() {
        return competition_status_color;
    }

    public String getCompetition_status_text() {
        return competition_status_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getQuality() {
        return quality;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
