/*
 * Holds one intent entry as plain strings, each stored and returned unchanged by its own getter
 * and setter and null until set. Its handle status comes as a raw value, a text and a color, while
 * price, weight and total price are separate fields. Nothing links or recomputes them.
 */
package com.torvomex.nongye.models;

public class MyIntentListModel {
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * total_price is stored on its own, not derived from unit_price and weight: setting a unit
     * price of "3" and a weight of "100" leaves total_price at whatever was last set, not 300. Any
     * check that they agree happens outside this class.
     */
    private String total_price;
    public String getIntent_id() {
        return intent_id;
    }

    public void setIntent_id(String intent_id) {
        this.intent_id = intent_id;
    }

    private  String intent_id;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    private  String order_no;
    /**
     * The status code, its text and its color are three independent fields; updating handle_status
     * does not change the other two.
     */
    private  String handle_status;
    private  String handle_status_text;
    private  String handle_status_color;

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    private   String unit_price;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    private  String category_name;

    public String getHandle_status() {
        return handle_status;
    }

    public void setHandle_status(String handle_status) {
        this.handle_status = handle_status;
    }

    /**
     * Weight is text, so numeric use needs parsing, and parsing an unset weight fails because it
     * is null.
     */
    private  String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
    public String getContact_real_name() {
        return contact_real_name;
    }

    public void setContact_real_name(String contact_real_name) {
        this.contact_real_name = contact_real_name;
    }
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }
    /**
     * Identifies the related sale record as a string; no format or emptiness check is applied when
     * it is set.
     */
    private String sale_id;
    private String contact_phone;
    private String contact_real_name;
    private String create_time;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    private String quality;

    public String getHandle_status_text() {
        return handle_status_text;
    }

    public void setHandle_status_text(String handle_status_text) {
        this.handle_status_text = handle_status_text;
    }

    public String getHandle_status_color() {
        return handle_status_color;
    }

    public void setHandle_status_color(String handle_status_color) {
        this.handle_status_color = handle_status_color;
    }
}
