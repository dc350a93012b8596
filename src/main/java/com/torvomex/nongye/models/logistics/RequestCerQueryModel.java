/*
 * Pairs a query_id with a price, both as strings set and read directly, with no parsing or
 * validation.
 */
package com.torvomex.nongye.models.logistics;

public class RequestCerQueryModel {
    private String query_id;
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuery_id() {
        return query_id;
    }

    public void setQuery_id(String query_id) {
        this.query_id = query_id;
    }
}
