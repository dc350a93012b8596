/*
 * Holds one recommended-shop row, pairing a shop (shop_id, shop_name, shop_logo, phone) with one
 * sale_id and its unit_price; all fourteen fields are Strings returned unchanged, and absent keys
 * read as null.
 */
package com.torvomex.nongye.models.home.factorysale;

/**
 * Server data of Api.sale_business; fields are named as the JSON keys.
 */
public class RecommendShopModel {
    private String address;
    /**
     * distance is a separately received value; the class never computes it from latitude and
     * longitude.
     */
    private String distance;
    private String latitude;
    /**
     * level_color and level_title appear together here as in the other shop and sale models; both
     * are plain strings with no parsing.
     */
    private String level_color;
    private String level_title;
    private String longitude;
    private String phone;
    private String sale_id;
    private String shop_id;
    private String shop_logo;
    private String shop_name;
    private String unit_price;
    private String usertype;
    private String vip_status;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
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

    public String getPhone() {
        return phone;
    }

    public String getSale_id() {
        return sale_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVip_status() {
        return vip_status;
    }
}
