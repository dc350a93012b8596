/*
 * Holds the detail of one goods entry as eighteen String fields: source and destination sets
 * (place, detail, phone, real name), freight and payment data, vehicle data and status. Each
 * getter returns its field unchanged and an absent key reads as null.
 */
package com.torvomex.nongye.models.lnhy;

/**
 * Server data of Api.myGoodsDetail; fields are named as the JSON keys.
 */
public class HyDetailModel {
    private String category_name;
    private String destination;
    private String destination_detail;
    private String destination_phone;
    private String destination_realname;
    private String freight;
    /**
     * freight_pay_type and freight_pay_type_text are stored side by side; the class keeps both and
     * maps neither to the other.
     */
    private String freight_pay_type;
    private String freight_pay_type_text;
    /**
     * goods_status has no text companion here, unlike the pay type, so any label for it is chosen
     * outside this class.
     */
    private String goods_status;
    private String invoice_type_text;
    private String length_name;
    private String number;
    /**
     * plan_pickup_time is a plain string with no parsing here.
     */
    private String plan_pickup_time;
    private String source;
    private String source_detail;
    private String source_phone;
    private String source_realname;
    private String vehicle_category_name;

    public String getCategory_name() {
        return category_name;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination_detail() {
        return destination_detail;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public String getDestination_realname() {
        return destination_realname;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreight_pay_type() {
        return freight_pay_type;
    }

    public String getFreight_pay_type_text() {
        return freight_pay_type_text;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getInvoice_type_text() {
        return invoice_type_text;
    }

    public String getLength_name() {
        return length_name;
    }

    public String getNumber() {
        return number;
    }

    public String getPlan_pickup_time() {
        return plan_pickup_time;
    }

    public String getSource() {
        return source;
    }

    public String getSource_detail() {
        return source_detail;
    }

    public String getSource_phone() {
        return source_phone;
    }

    public String getSource_realname() {
        return source_realname;
    }

    public String getVehicle_category_name() {
        return vehicle_category_name;
    }
}
