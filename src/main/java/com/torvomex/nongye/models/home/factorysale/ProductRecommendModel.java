/*
 * Holds one sale row as seventeen String fields, each returned unchanged by its getter; nothing
 * here sets a default, so absent keys read as null.
 */
package com.torvomex.nongye.models.home.factorysale;

/**
 * Server data of Api.sale_index, sale_similar; fields are named as the JSON keys.
 */
public class ProductRecommendModel {
    private String address;
    private String brand;
    private String category_name;
    private String create_time;
    /**
     * latitude and longitude are strings; map or distance code must parse them, so
     * Double.parseDouble of "30.5" gives 30.5, while null throws NullPointerException and empty
     * text NumberFormatException.
     */
    private String latitude;
    private String level_color;
    private String level_title;
    private String longitude;
    private String quality;
    private String sale_id;
    private String sale_status;
    private String share_desc;
    private String share_title;
    private String share_url;
    /**
     * unit_price and weight are text too, so any arithmetic on them needs the same parsing and
     * null checks.
     */
    private String unit_price;
    private String vip_status;
    private String weight;

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCreate_time() {
        return create_time;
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

    public String getQuality() {
        return quality;
    }

    public String getSale_id() {
        return sale_id;
    }

    public String getSale_status() {
        return sale_status;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getVip_status() {
        return vip_status;
    }

    public String getWeight() {
        return weight;
    }
}
