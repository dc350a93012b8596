package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.integralType; fields are named as the JSON keys.
 */
public class IntegralTypeModel {
    /**
     * Read-only pair. type_id stays text and is not parsed here.
     */
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
