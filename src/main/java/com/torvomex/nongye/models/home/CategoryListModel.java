package com.torvomex.nongye.models.home;

/**
 * Server data; fields are named as the JSON keys.
 */
public class CategoryListModel {
    /**
     * The id is text; compare it with equals, not ==.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
