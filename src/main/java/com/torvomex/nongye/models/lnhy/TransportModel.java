/*
 * Holds one transport record from the server as plain text fields handed out through getters.
 * Nothing in the class assigns a field, so values come only from JSON binding, and any key missing
 * from the response leaves its getter returning null.
 */
package com.torvomex.nongye.models.lnhy;

/**
 * Server data of Api.myTransport; fields are named as the JSON keys.
 */
public class TransportModel {
    private String car_number;
    private String category_name;
    private String created_time;
    private String destination;
    /**
     * goods_status, goods_status_text and goods_status_color are stored exactly as sent and are
     * never checked against each other here.
     */
    private String goods_status;
    private String goods_status_color;
    private String goods_status_text;
    private String id;
    private String number;
    private String order_number;
    private String source;
    private String surplus_number;

    public String getCar_number() {
        return car_number;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getDestination() {
        return destination;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getGoods_status_color() {
        return goods_status_color;
    }

    public String getGoods_status_text() {
        return goods_status_text;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getSource() {
        return source;
    }

    public String getSurplus_number() {
        return surplus_number;
    }
}
