/*
 * Holds one goods row with eleven String fields, then four more (category_name, freight, remark,
 * phone) declared further down; all are returned unchanged, and a response lacking a key leaves
 * that field null.
 */
package com.torvomex.nongye.models.lnhy;

/**
 * Server data of Api.lnhyList; fields are named as the JSON keys.
 */
public class GoodsModel {
    /**
     * created_time here, versus create_time in most other models, so shared date code must use the
     * right key.
     */
    private String created_time;
    private String depute;
    private String destination;
    private String id;
    private String length_name;
    /**
     * number is text; parse it before arithmetic.
     */
    private String number;
    private String profile_photos;
    private String realname;
    private String source;
    private String type;
    private String vehicle_category_name;

    public String getCreated_time() {
        return created_time;
    }

    public String getDepute() {
        return depute;
    }

    public String getDestination() {
        return destination;
    }

    public String getId() {
        return id;
    }

    public String getLength_name() {
        return length_name;
    }

    public String getNumber() {
        return number;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getRealname() {
        return realname;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }

    // 详情页用
    private String category_name;
    /**
     * These later fields sit after the first group's getters but bind the same way, since
     * name-based mapping ignores field order.
     */
    private String freight;
    private String remark;
    private String phone;

    public String getCategory_name() {
        return category_name;
    }

    public String getFreight() {
        return freight;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhone() {
        return phone;
    }
}
