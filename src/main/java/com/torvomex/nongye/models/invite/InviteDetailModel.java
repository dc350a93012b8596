/*
 * Holds the detail of one invite entry as twenty-eight String fields, each returned unchanged by
 * its getter. Nothing in the class assigns a field or sets a default, so every key missing from
 * the JSON reads as null and callers must check before use. It shares many keys with InviteModel
 * and adds a time range, location parts, contact, shop and official data.
 */
package com.torvomex.nongye.models.invite;

/**
 * Server data of Api.invite_detail; fields are named as the JSON keys.
 */
public class InviteDetailModel {
    private String address;
    /**
     * begin_time and end_time are strings; comparing them needs parsing first, since text order
     * matches time order only for a fixed-width format.
     */
    private String begin_time;
    private String category_id;
    private String category_name;
    private String city;
    private String comname;
    private String contact_phone;
    private String district;
    private String end_time;
    /**
     * history_count and number are text; parse before arithmetic, handling null and empty values.
     */
    private String history_count;
    private String level_color;
    private String level_title;
    private String number;
    private String official_name;
    private String official_profile;
    private String province;
    private String quality;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String shop_id;
    private String shop_name;
    private String shop_status;
    private String tender_status;
    private String tip;
    private String unit_price;
    /**
     * user_vip_status is named differently from vip_status in the sale and shop models, so shared
     * code cannot read both through one key.
     */
    private String user_vip_status;
    private String usertype;

    public String getAddress() {
        return address;
    }

    public String getBegin_time() {
        return begin_time;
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

    public String getComname() {
        return comname;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHistory_count() {
        return history_count;
    }

    public String getLevel_color() {
        return level_color;
    }

    public String getLevel_title() {
        return level_title;
    }

    public String getNumber() {
        return number;
    }

    public String getOfficial_name() {
        return official_name;
    }

    public String getOfficial_profile() {
        return official_profile;
    }

    public String getProvince() {
        return province;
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

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_status() {
        return shop_status;
    }

    public String getTender_status() {
        return tender_status;
    }

    public String getTip() {
        return tip;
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
