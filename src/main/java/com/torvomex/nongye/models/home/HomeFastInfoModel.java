package com.torvomex.nongye.models.home;

/**
 * Server data of Api.homefastInfo; fields are named as the JSON keys.
 */
public class HomeFastInfoModel {
    /**
     * The whole payload is this one description text.
     */
    private String description;

    public String getDescription() {
        return description;
    }
}
