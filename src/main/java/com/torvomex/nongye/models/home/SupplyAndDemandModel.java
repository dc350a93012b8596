/*
 * Holds one listing row; each getter returns its String field unchanged and no field is assigned
 * in the class, so an absent key yields null.
 */
package com.torvomex.nongye.models.home;

/**
 * Server data of Api.supplyAndDemand; fields are named as the JSON keys.
 */
public class SupplyAndDemandModel {
    private String category_name;
    private String create_time;
    private String id;
    private String location;
    private String mass;
    /**
     * price and mass arrive as text, so any numeric use needs parsing, which fails on null or
     * non-numeric input.
     */
    private String price;
    private String supplier;
    private String type;
    private String usertype;

    public String getCategory_name() {
        return category_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getMass() {
        return mass;
    }

    public String getPrice() {
        return price;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getType() {
        return type;
    }

    public String getUsertype() {
        return usertype;
    }
}
