/*
 * Describes one supply entry with identifiers, category, location, price and supplier text, plus
 * two long timestamps and an int count. It implements PointData by returning date, so code that
 * reads items through that interface sees date and never time. Objects are built either through
 * the 19-argument constructor or through the no-argument constructor followed by setters. No
 * getter or setter validates or converts a value.
 */
package com.torvomex.nongye.retrofit.enity;

import com.torvomex.nongye.retrofit.PointData;

public class IndexModel implements PointData{
    /**
     * Boxed Long, so it can be null. Unboxing the result of getId into a long when it is null
     * throws NullPointerException.
     */
    private Long id;
    private String supply_id; // 商品id
    private String user_id;
    private String typeid2;   // 品类id
    private String mass;
    private String p_type;
    private String mass_type;
    private String city;      // 城市
    /**
     * A String held apart from the long time and date fields. No code here derives one form from
     * another, so the values can drift apart if only one is updated.
     */
    private String create_time;
    private String price;
    private String category_name;
    private String supplier;  // 供应商
    private String pro_address;
    private String region_id;
    private String province;
    private String distract;  // 区，地区
    /**
     * A primitive that reads as 0 when unset. It is not the value reported through PointData.
     */
    private long time;
    /**
     * The value returned by getPointData. Objects made with the no-argument constructor report 0
     * until setDate is called.
     */
    private long date;
    private int count;

    /**
     * Parameters follow field declaration order. Fifteen of them are adjacent Strings, so passing
     * two of them swapped still compiles and silently puts the values in the wrong fields. Check
     * the order carefully whenever a field is added.
     */
    public IndexModel(Long id, String supply_id, String user_id, String typeid2,
            String mass, String p_type, String mass_type, String city,
            String create_time, String price, String category_name,
            String supplier, String pro_address, String region_id, String province,
            String distract, long time, long date, int count) {
        this.id = id;
        this.supply_id = supply_id;
        this.user_id = user_id;
        this.typeid2 = typeid2;
        this.mass = mass;
        this.p_type = p_type;
        this.mass_type = mass_type;
        this.city = city;
        this.create_time = create_time;
        this.price = price;
        this.category_name = category_name;
        this.supplier = supplier;
        this.pro_address = pro_address;
        this.region_id = region_id;
        this.province = province;
        this.distract = distract;
        this.time = time;
        this.date = date;
        this.count = count;
    }

    /**
     * Leaves every reference field null and time, date and count at 0. Callers must fill the
     * fields through setters.
     */
    public IndexModel() {
    }

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTypeid2() {
        return typeid2;
    }

    public void setTypeid2(String typeid2) {
        this.typeid2 = typeid2;
    }

    public String getMass() {
        return mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getMass_type() {
        return mass_type;
    }

    public void setMass_type(String mass_type) {
        this.mass_type = mass_type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getPro_address() {
        return pro_address;
    }

    public void setPro_address(String pro_address) {
        this.pro_address = pro_address;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Returns date, not time. For example, with time=5 and date=9 this gives 9.
     */
    @Override
    public long getPointData() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A primitive int, so it reads as 0 when never set and cannot mark an absent count.
     */
    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
