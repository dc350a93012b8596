/*
 * Purchase request record used both as a server result and as a stored history entry. A nullable
 * Long id sits beside the server's qiugou_id string, and time, date and count back the history
 * use. Fields are written directly by the full constructor and setters, and getPointData exposes
 * date through PointData.
 */
package com.torvomex.nongye.retrofit.enity;

import com.torvomex.nongye.retrofit.PointData;

/**
 * Purchase record from the purchase/search APIs; also kept as local browsing history (id, time,
 * date, count).
 */
public class PurchaseModel implements PointData {
    /**
     * Boxed so it can be null; separate from qiugou_id, with nothing in the class linking them.
     */
    private Long id;
    private String qiugou_id;
    private String category_name;
    /**
     * mass and mass_type are kept as two strings and price as text; nothing parses or combines
     * them.
     */
    private String mass;
    private String mass_type;
    private String user_id;
    private String purchaser;
    private String city;
    /**
     * Three contact values exist, phone, contact_user and contact_phone, each set independently;
     * the class does not choose between them.
     */
    private String phone;
    private String qua_mark;
    private String create_time;
    private String contact_user;
    private String contact_phone;
    private String province;
    private String distract;
    private String price;
    /**
     * Default to 0 under the no-argument constructor, so zero can mean never set.
     */
    private long time;
    private long date;
    private int count;

    /**
     * Positional, mostly String parameters; swapping neighbours such as phone and qua_mark
     * compiles but stores values in the wrong fields. The order follows the field declarations.
     */
    public PurchaseModel(Long id, String qiugou_id, String category_name, String mass,
            String mass_type, String user_id, String purchaser, String city, String phone,
            String qua_mark, String create_time, String contact_user, String contact_phone,
            String province, String distract, String price, long time, long date, int count) {
        // Arguments are stored unchanged, with no null checks.
        this.id = id;
        this.qiugou_id = qiugou_id;
        this.category_name = category_name;
        this.mass = mass;
        this.mass_type = mass_type;
        this.user_id = user_id;
        this.purchaser = purchaser;
        this.city = city;
        this.phone = phone;
        this.qua_mark = qua_mark;
        this.create_time = create_time;
        this.contact_user = contact_user;
        this.contact_phone = contact_phone;
        this.province = province;
        this.distract = distract;
        this.price = price;
        this.time = time;
        this.date = date;
        this.count = count;
    }

    /**
     * Leaves id and all strings null and numeric fields at 0 until setters are called.
     */
    public PurchaseModel() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, since the field is a boxed Long.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getQiugou_id() {
        return qiugou_id;
    }

    public void setQiugou_id(String qiugou_id) {
        this.qiugou_id = qiugou_id;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistract() {
        return distract;
    }

    public void setDistract(String distract) {
        this.distract = distract;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDate() {
        return date;
    }

    /**
     * Stores any long, negative included, with no check.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns date alone; time and count do not affect it, so date 4 with time 8 yields 4.
     */
    @Override
    public long getPointData() {
        return date;
    }
}
