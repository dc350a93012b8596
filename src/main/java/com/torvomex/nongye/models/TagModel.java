package com.torvomex.nongye.models;

/**
 * Server data of Api.getTag; fields are named as the JSON keys.
 */
public class TagModel {
    /**
     * id is a String, so compare it with equals, not ==.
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
