/*
 * Carries a condensed view of one transport order as string fields, each with a plain getter and
 * setter. It shares several field names with TransportOrderDetailModel but adds fahuodi, mudidi,
 * show_location, show_confirm, review_status and freight_pay_status. It lacks that class's
 * contact, bill and unload fields. Neither class refers to the other, so moving data between them
 * means copying field by field.
 */
package com.torvomex.nongye.models.lnhy;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so standard Java serialization can write
 * the whole object graph without further work.
 */
public class TransportOrderModel implements Serializable {

    private String id;
    private String transport_no;
    private String plate_number;
    private String driver_real_name;
    private String driver_phone;
    private String number;
    private String unit_freight;
    private String total_freight;
    private String create_time;
    private String estimate_time;
    private String transport_status_value;
    private String transport_status_value_color;
    private String mark;
    /**
     * fahuodi and mudidi are single strings, whereas the detail model splits each end into
     * address, name and phone fields. No conversion between the two forms exists here.
     */
    private String fahuodi;
    private String mudidi;
    /**
     * show_location and show_confirm are strings, not booleans, so a caller deciding on them must
     * compare text; this class neither checks nor normalizes the value.
     */
    private String show_location;
    private String show_confirm;
    /**
     * review_status and freight_pay_status are stored independently of transport_status and of
     * each other, with no transition rules enforced.
     */
    private String review_status;
    private String consignor_freight_pay_type_text;
    private String consignor_freight_pay_type;
    private String freight_pay_status;

    /**
     * Getters return fields as stored and setters overwrite them, with null allowed. The
     * underscore in each accessor name carries over to the JavaBeans property name, so
     * getFreight_pay_status maps to freight_pay_status.
     */
    public String getConsignor_freight_pay_type() {
        return consignor_freight_pay_type;
    }

    public void setConsignor_freight_pay_type(String consignor_freight_pay_type) {
        this.consignor_freight_pay_type = consignor_freight_pay_type;
    }

    public String getConsignor_freight_pay_type_text() {
        return consignor_freight_pay_type_text;
    }

    public void setConsignor_freight_pay_type_text(String consignor_freight_pay_type_text) {
        this.consignor_freight_pay_type_text = consignor_freight_pay_type_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit_freight() {
        return unit_freight;
    }

    public void setUnit_freight(String unit_freight) {
        this.unit_freight = unit_freight;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(String estimate_time) {
        this.estimate_time = estimate_time;
    }

    /**
     * getFahuodi lowers only the first letter after "get", giving the property name fahuodi, which
     * matches the field.
     */
    public String getFahuodi() {
        return fahuodi;
    }

    public void setFahuodi(String fahuodi) {
        this.fahuodi = fahuodi;
    }

    public String getMudidi() {
        return mudidi;
    }

    public void setMudidi(String mudidi) {
        this.mudidi = mudidi;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTransport_status_value() {
        return transport_status_value;
    }

    public void setTransport_status_value(String transport_status_value) {
        this.transport_status_value = transport_status_value;
    }

    public String getTransport_status_value_color() {
        return transport_status_value_color;
    }

    public void setTransport_status_value_color(String transport_status_value_color) {
        this.transport_status_value_color = transport_status_value_color;
    }

    public String getShow_location() {
        return show_location;
    }

    public void setShow_location(String show_location) {
        this.show_location = show_location;
    }

    public String getShow_confirm() {
        return show_confirm;
    }

    public void setShow_confirm(String show_confirm) {
        this.show_confirm = show_confirm;
    }

    public String getReview_status() {
        return review_status;
    }

    public void setReview_status(String review_status) {
        this.review_status = review_status;
    }

    public String getFreight_pay_status() {
        return freight_pay_status;
    }

    public void setFreight_pay_status(String freight_pay_status) {
        this.freight_pay_status = freight_pay_status;
    }
}
