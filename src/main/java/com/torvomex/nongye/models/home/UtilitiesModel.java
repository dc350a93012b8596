/*
 * Holds seven String values of one entry; getters return them as received, with no defaults,
 * parsing or validation, so a key missing from the JSON reads as null.
 */
package com.torvomex.nongye.models.home;

/**
 * Server data of Api.utilities; fields are named as the JSON keys.
 */
public class UtilitiesModel {
    private String activity_name;
    private String android_param;
    private String image;
    private String mark;
    private String name;
    /**
     * position is kept as text, so ordering by it needs parsing first.
     */
    private String position;
    private String url;

    public String getActivity_name() {
        return activity_name;
    }

    public String getAndroid_param() {
        return android_param;
    }

    public String getImage() {
        return image;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
