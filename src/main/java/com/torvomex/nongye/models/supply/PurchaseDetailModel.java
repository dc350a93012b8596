/*
 * Holds one purchase request's detail as flat strings: category, location, contact and company
 * data, mass, share texts and flags. Nothing here assigns a field, so values come only from JSON
 * binding, and a key absent from the response leaves its getter returning null.
 */
package com.torvomex.nongye.models.supply;

/**
 * Server data of Api.purchaseDetail; fields are named as the JSON keys.
 */
public class PurchaseDetailModel {
    private String category_id;
    private String category_name;
    private String city;
    private String company_name;
    /**
     * contact_phone and phone are two separate values, and nothing here chooses between them.
     */
    private String contact_phone;
    private String contact_user;
    private String create_time;
    private String district;
    /**
     * is_collect stays a raw string, so any check for a collected state compares text, not a
     * boolean.
     */
    private String is_collect;
    private String mass;
    private String phone;
    private String province;
    private String purchaser;
    /**
     * qiugou_id is used as it stands. Apart from the category ids, it is the only id field in this
     * class.
     */
    private String qiugou_id;
    private String qua_mark;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String sub_category_id;
    private String tip;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCity() {
        return city;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_user() {
        return contact_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistrict() {
        return district;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getMass() {
        return mass;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public String getQiugou_id() {
        return qiugou_id;
    }

    public String getQua_mark() {
        return qua_mark;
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

    public String getSub_category_id() {
        return sub_category_id;
    }

    public String getTip() {
        return tip;
    }
}
