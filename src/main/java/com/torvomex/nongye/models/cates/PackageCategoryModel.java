package com.torvomex.nongye.models.cates;

/**
 * Server data of Api.packageCage; fields are named as the JSON keys.
 */
public class PackageCategoryModel {
    private String id;
    /**
     * The label is in title, not name as in the other category models.
     */
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
