/*
 * Holds one shop-list row with twelve String fields returned unchanged by getters; nothing in the
 * class assigns them, so a key absent from the JSON reads as null.
 */
package com.torvomex.nongye.models.home.factorysale;

/**
 * Server data of Api.shop_list; fields are named as the JSON keys.
 */
public class ShopListModel {
    private String address;
    private String contact_phone;
    /**
     * day_sum is text; a caller wanting a number must parse it and handle null or empty input.
     */
    private String day_sum;
    private String latitude;
    private String level_color;
    private String level_title;
    private String longitude;
    private String shop_category;
    private String shop_id;
    /**
     * shop_level is stored apart from level_title and level_color; the class does not relate them.
     */
    private String shop_level;
    private String shop_logo_path;
    private String shop_name;

    public String getAddress() {
        return address;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getDay_sum() {
        return day_sum;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLevel_color() {
        return level_color;
    }

    public String getLevel_title() {
        return level_title;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getShop_category() {
        return shop_category;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_level() {
        return shop_level;
    }

    public String getShop_logo_path() {
        return shop_logo_path;
    }

    public String getShop_name() {
        return shop_name;
    }
}
