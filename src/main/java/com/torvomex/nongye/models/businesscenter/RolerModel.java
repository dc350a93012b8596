package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.getRolerList; fields are named as the JSON keys.
 */
public class RolerModel {
    private String description;
    /**
     * The id is a String, so text order differs from numeric order: "10" sorts before "9".
     */
    private String id;
    private String name;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
