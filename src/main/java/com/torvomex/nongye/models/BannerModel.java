/*
 * Read-only holder for one banner entry. Its five String fields have getters but no setters or
 * constructor, so each field stays null unless it is filled reflectively when the object is built.
 */
package com.torvomex.nongye.models;

/**
 * Server data of Api.banner; fields are named as the JSON keys.
 */
public class BannerModel {
    private String activity_name;
    private String ad_link;
    private String android_param;
    private String image;
    private String title;

    public String getActivity_name() {
        return activity_name;
    }

    public String getAd_link() {
        return ad_link;
    }

    public String getAndroid_param() {
        return android_param;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
