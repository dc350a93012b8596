/*
 * Holds the detail of one sale as String fields plus a single int flag, returned unchanged by
 * getters; no field is assigned in the class. It repeats the listing fields of
 * ProductRecommendModel and adds location parts, contact, shop and collection data. Absent String
 * keys read as null, while the int defaults to 0.
 */
package com.torvomex.nongye.models.home.factorysale;

/**
 * Server data of Api.sale_detail; fields are named as the JSON keys.
 */
public class ProductRecommentDetailModel {
    private String address;
    private String brand;
    private String category_id;
    private String category_name;
    /**
     * province, city and district are kept apart from address; the class does not combine them
     * into one line.
     */
    private String city;
    private String contact_phone;
    private String create_time;
    private String district;
    /**
     * is_collect is the only primitive field among these models; a missing key leaves it at 0, so
     * callers cannot tell an absent value from an explicit 0.
     */
    private int is_collect;
    private String latitude;
    private String level_color;
    private String level_title;
    private String longitude;
    private String profile_photos;
    private String province;
    private String quality;
    private String sale_id;
    private String sale_status;
    private String share_desc;
    private String share_title;
    private String share_url;
    /**
     * shop_id and sale_id are separate String ids, so code opening the shop must use shop_id
     * rather than sale_id.
     */
    private String shop_id;
    private String shop_name;
    private String shop_status;
    /**
     * unit_price and weight are text and need parsing before arithmetic.
     */
    private String unit_price;
    private String usertype;
    private String vip_status;
    private String weight;

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCity() {
        return city;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistrict() {
        return district;
    }

    public int getIs_collect() {
        return is_collect;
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

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getProvince() {
        return province;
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

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_status() {
        return shop_status;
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

    public String getWeight() {
        return weight;
    }
}
