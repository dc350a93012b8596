/*
 * Holds one row of the invite list with twenty String fields returned unchanged by getters;
 * nothing here assigns them, so an absent key reads as null.
 */
package com.torvomex.nongye.models.invite;

/**
 * Server data of Api.invite_index; fields are named as the JSON keys.
 */
public class InviteModel {
    private String address;
    private String category_name;
    private String comname;
    private String create_time;
    /**
     * The same invite_tenders_id key is the one field of PubInviteSuccessModel, so both models
     * carry the id under one name.
     */
    private String invite_tenders_id;
    /**
     * latitude and longitude are text; parse before use.
     */
    private String latitude;
    private String level_color;
    private String level_title;
    private String longitude;
    private String number;
    private String quality;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String shop_status;
    /**
     * star_level appears in this list row but not in InviteDetailModel, so a screen moving from
     * list to detail must carry it over if it needs it.
     */
    private String star_level;
    private String tender_status;
    private String unit_price;
    private String user_vip_status;
    private String usertype;

    public String getAddress() {
        return address;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getComname() {
        return comname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getInvite_tenders_id() {
        return invite_tenders_id;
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

    public String getNumber() {
        return number;
    }

    public String getQuality() {
        return quality;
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

    public String getShop_status() {
        return shop_status;
    }

    public String getStar_level() {
        return star_level;
    }

    public String getTender_status() {
        return tender_status;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public String getUsertype() {
        return usertype;
    }
}
