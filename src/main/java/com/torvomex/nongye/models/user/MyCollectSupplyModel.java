/*
 * Plain data holder of sixteen string fields with a getter and setter each. Like MyCollectModel,
 * it stores address but exposes it through getLocation and setLocation, so accessor-based tools
 * name that property location. Ten fields share names with MyCollectModel, and this class adds
 * supply_id, typeid2, p_type, price, supplier and pro_address.
 */
package com.torvomex.nongye.models.user;

public class MyCollectSupplyModel {

    private String collect_id;
    /**
     * Private and reached only through the getLocation and setLocation pair, so renaming either
     * side changes which name outside code sees.
     */
    private String address;
    private String supply_id;
    private String mass;
    private String typeid2;
    private String p_type;
    private String user_id;
    private String create_time;
    /**
     * price is a String, so a caller doing arithmetic parses it first, for example with new
     * BigDecimal("12.50"); empty or non-numeric text throws NumberFormatException.
     */
    private String price;
    private String category_name;
    private String supplier;
    /**
     * Separate from address and from the province, city and district fields; no method builds one
     * combined string from the others.
     */
    private String pro_address;
    private String mass_type;
    private String province;
    private String city;
    /**
     * All sixteen values start as null and stay null until their setter runs.
     */
    private String district;

    public String getLocation() {
        return address;
    }

    public void setLocation(String location) {
        this.address = location;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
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
}
