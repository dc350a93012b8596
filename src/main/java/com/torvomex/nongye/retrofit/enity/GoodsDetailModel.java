/*
 * Read-only holder for the full detail of one goods listing. No field is written inside the class,
 * so each getter returns the parsed value or null, and every value, ids and numbers included,
 * stays a string for callers to convert.
 */
package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.goodsDetail; fields are named as the JSON keys.
 */
public class GoodsDetailModel {
    /**
     * Id fields sit beside their display names, such as car_type_id with car_type_name; the class
     * keeps both as received and does not check that they match.
     */
    private String car_length_id;
    private String car_length_value;
    private String car_type_id;
    private String car_type_name;
    private String category_id;
    private String category_name;
    private String created_time;
    private String depute;
    private String fahuodi;
    private String freight;
    /**
     * Same string type as the id field of GoodsModel; there is no numeric local key here.
     */
    private String id;
    private String is_collect;
    private String mudidi;
    private String number;
    private String order_number;
    private String phone;
    private String realname;
    private String remark;
    private String share_desc;
    private String share_title;
    private String share_url;

    public String getCar_length_id() {
        return car_length_id;
    }

    public String getCar_length_value() {
        return car_length_value;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getDepute() {
        return depute;
    }

    public String getFahuodi() {
        return fahuodi;
    }

    public String getFreight() {
        return freight;
    }

    public String getId() {
        return id;
    }

    /**
     * The collect flag is returned as raw text with no boolean conversion.
     */
    public String getIs_collect() {
        return is_collect;
    }

    public String getMudidi() {
        return mudidi;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getRemark() {
        return remark;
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
}
