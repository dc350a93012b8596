package com.torvomex.nongye.models.logistics;

/**
 * Server data of Api.query_category; fields are named as the JSON keys.
 */
public class CerCategoryModel {
    /**
     * There are no setters, so only deserialization writes these fields, and absent keys stay
     * null.
     */
    private String desc;
    private String id;
    private String name;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
