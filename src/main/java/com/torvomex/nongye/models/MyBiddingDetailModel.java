/*
 * Carries the details of one bidding entry as plain strings, each with one getter and one setter
 * that store and return the value unchanged, with no checks or conversions. Two groups of fields
 * sit side by side: unprefixed order fields and competition_-prefixed fields. Ten of them pair up
 * by name, including unit price, company, contact name, order number and location. Status, package
 * and invoice values each come as a raw value plus separate text, and status also has a color.
 * Every field stays null until set, and nothing here keeps related fields in step.
 */
package com.torvomex.nongye.models;

public class MyBiddingDetailModel {
    private String category_name;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    private String quality;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    private String company_name;

    /**
     * Prices are stored as text, so arithmetic needs parsing: Double.parseDouble("12.50") gives
     * 12.5, while parsing a null value throws NullPointerException. Comparing two prices as
     * strings goes wrong because "9" sorts after "12.50".
     */
    private String unit_price;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Starts the competition_ group, whose unit price, company name, contact name, order number,
     * province, city, district, address, longitude and latitude each have an unprefixed
     * counterpart. The two are stored independently, and a competition_ getter never falls back to
     * its unprefixed twin when it is null.
     */
    private String competition_id;

    public String getCompetition_id() {
        return competition_id;
    }

    public void setCompetition_id(String competition_id) {
        this.competition_id = competition_id;
    }

    public String getCompetition_order_no() {
        return competition_order_no;
    }

    public void setCompetition_order_no(String competition_order_no) {
        this.competition_order_no = competition_order_no;
    }

    public String getCompetition_status_text() {
        return competition_status_text;
    }

    public void setCompetition_status_text(String competition_status_text) {
        this.competition_status_text = competition_status_text;
    }

    private String competition_order_no;

    public String getCompetition_status() {
        return competition_status;
    }

    public void setCompetition_status(String competition_status) {
        this.competition_status = competition_status;
    }

    /**
     * The raw status code, its text and its color (declared further down) are three independent
     * strings; setting one leaves the other two as they were.
     */
    private String competition_status;
    private String competition_status_text;
    private String competition_number;

    public String getCompetition_number() {
        return competition_number;
    }

    public void setCompetition_number(String competition_number) {
        this.competition_number = competition_number;
    }

    public String getCompetition_unit_price() {
        return competition_unit_price;
    }

    public void setCompetition_unit_price(String competition_unit_price) {
        this.competition_unit_price = competition_unit_price;
    }

    public String getCompetition_company_name() {
        return competition_company_name;
    }

    public void setCompetition_company_name(String competition_company_name) {
        this.competition_company_name = competition_company_name;
    }

    public String getCompetition_contact_real_name() {
        return competition_contact_real_name;
    }

    public void setCompetition_contact_real_name(String competition_contact_real_name) {
        this.competition_contact_real_name = competition_contact_real_name;
    }

    public String getCompetition_contact_phone() {
        return competition_contact_phone;
    }

    public void setCompetition_contact_phone(String competition_contact_phone) {
        this.competition_contact_phone = competition_contact_phone;
    }

    public String getCompetition_province() {
        return competition_province;
    }

    public void setCompetition_province(String competition_province) {
        this.competition_province = competition_province;
    }

    public String getCompetition_city() {
        return competition_city;
    }

    public void setCompetition_city(String competition_city) {
        this.competition_city = competition_city;
    }

    public String getCompetition_district() {
        return competition_district;
    }

    public void setCompetition_district(String competition_district) {
        this.competition_district = competition_district;
    }

    public String getCompetition_address() {
        return competition_address;
    }

    public void setCompetition_address(String competition_address) {
        this.competition_address = competition_address;
    }

    /**
     * Coordinates are strings: Double.parseDouble("113.26") yields 113.26, but an unset coordinate
     * is null and makes parseDouble throw.
     */
    public String getCompetition_longitude() {
        return competition_longitude;
    }

    public void setCompetition_longitude(String competition_longitude) {
        this.competition_longitude = competition_longitude;
    }

    public String getCompetition_latitude() {
        return competition_latitude;
    }

    public void setCompetition_latitude(String competition_latitude) {
        this.competition_latitude = competition_latitude;
    }

    /**
     * Field declarations are spread among the accessors; Java does not depend on their position,
     * so regrouping them changes nothing at run time.
     */
    private String competition_contact_phone;
    private String competition_province;
    private String competition_city;
    private String competition_district;
    private String competition_address;
    private String competition_longitude;
    private String competition_latitude;
    private String competition_unit_price;
    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    private String competition_company_name;
    private String competition_contact_real_name;
    /**
     * Unprefixed location fields, kept apart from the competition_ location fields above; reading
     * one group never returns the other's values.
     */
    private String province;
    private String city;
    private String district;
    private String address;//详细地址
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Returns the unprefixed order number, which is separate from getCompetition_order_no; both
     * may hold different values or be null independently.
     */
    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private  String order_no;
    /**
     * Times are kept as received text with no parsing or time zone applied, so they order
     * correctly as strings only when they share one fixed-width format; otherwise "9:05" sorts
     * after "10:00".
     */
    private  String create_time;
    private  String invite_tenders_id;//招标贴ID
    /**
     * The raw package type and package_type_text below are set separately; changing the code does
     * not refresh the text.
     */
    private  String package_type;//套餐类型
    /**
     * The raw invoice type and invoice_type_text are likewise set independently, so the two can
     * disagree if only one setter is called.
     */
    private  String invoice_type;//发票类型
    private  String remark;//备注
    private  String pay_time;//支付时间
    private  String package_type_text;//套餐类型
    private  String contact_real_name;//交易联系人真实姓名
    private String invoice_type_text;//发票类型

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getInvite_tenders_id() {
        return invite_tenders_id;
    }

    public void setInvite_tenders_id(String invite_tenders_id) {
        this.invite_tenders_id = invite_tenders_id;
    }

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPackage_type_text() {
        return package_type_text;
    }

    public void setPackage_type_text(String package_type_text) {
        this.package_type_text = package_type_text;
    }

    public String getContact_real_name() {
        return contact_real_name;
    }

    public void setContact_real_name(String contact_real_name) {
        this.contact_real_name = contact_real_name;
    }

    public String getCompetition_status_color() {
        return competition_status_color;
    }

    /**
     * Stores the color string as given with no format check, so any validation must happen before
     * this setter is called.
     */
    public void setCompetition_status_color(String competition_status_color) {
        this.competition_status_color = competition_status_color;
    }

    private  String competition_status_color;

    public String getInvoice_type_text() {
        return invoice_type_text;
    }

    public void setInvoice_type_text(String invoice_type_text) {
        this.invoice_type_text = invoice_type_text;
    }
}
