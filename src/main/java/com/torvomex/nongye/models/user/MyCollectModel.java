/*
 * Plain data holder of sixteen string fields with a getter and setter each. The field address is
 * read and written through getLocation and setLocation, so bean-style tools that derive property
 * names from accessors see it as location, while anything that maps fields directly sees address.
 * Many fields share names with MyCollectSupplyModel, which uses the same address and location
 * pairing.
 */
package com.torvomex.nongye.models.user;

public class MyCollectModel {

    /**
     * The only field whose accessor name differs from its own name; every other getter and setter
     * is named after its field.
     */
    private String address;
    private String qiugou_id;
    private String collect_id;
    private String category_name;
    private String mass;
    /**
     * mass and mass_type are separate strings, and nothing here checks that they are set together.
     */
    private String mass_type;
    private String user_id;
    private String purchaser;
    private String province;
    private String city;
    private String district;
    /**
     * phone is kept apart from contact_phone and contact_user; no setter links one to another or
     * copies one into another.
     */
    private String phone;
    private String qua_mark;
    /**
     * Held as a String, so no date parsing or time zone handling happens here; the caller gets
     * back exactly the text stored.
     */
    private String create_time;
    private String contact_user;
    private String contact_phone;

    public String getLocation() {
        return address;
    }

    public void setLocation(String location) {
        this.address = location;
    }

    public String getQiugou_id() {
        return qiugou_id;
    }

    public void setQiugou_id(String qiugou_id) {
        this.qiugou_id = qiugou_id;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getMass() {
        return mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getMass_type() {
        return mass_type;
    }

    public void setMass_type(String mass_type) {
        this.mass_type = mass_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQua_mark() {
        return qua_mark;
    }

    public void setQua_mark(String qua_mark) {
        this.qua_mark = qua_mark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContact_user() {
        return contact_user;
    }

    public void setContact_user(String contact_user) {
        this.contact_user = contact_user;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
