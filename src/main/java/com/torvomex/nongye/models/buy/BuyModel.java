package com.torvomex.nongye.models.buy;

/**
 * Server data; fields are named as the JSON keys.
 */
public class BuyModel {
    private String image;
    private String title;
    /**
     * The view count is text; parse it before comparing or adding.
     */
    private String views;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }
}
