/*
 * Holds one of the user's own listings, with its id, category name, location, mass, price,
 * supplier and time, all as strings read through getters.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.mySupplyAndDemand; fields are named as the JSON keys.
 */
public class MySupplyAndBuyModel {
    private String category_name;
    private String create_time;
    private String id;
    private String location;
    private String mass;
    /**
     * price and mass arrive as text, so any numeric use needs parsing and a null check.
     */
    private String price;
    private String supplier;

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
}
