package com.torvomex.nongye.models.user;

/**
 * Server data of Api.pointlog; fields are named as the JSON keys.
 */
public class PointDetailModel {
    private String create_time;
    private String detail;
    private String image;
    private String title;
    /**
     * useup binds by its exact key name and is held as raw text, with no parsing here.
     */
    private String useup;

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUseup() {
        return useup;
    }
}
