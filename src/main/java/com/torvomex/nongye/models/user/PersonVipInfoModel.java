/*
 * Plain data holder of nine string fields with a getter and setter each; no method parses, checks
 * or defaults a value, so every field is null until set.
 */
package com.torvomex.nongye.models.user;

public class PersonVipInfoModel {

    private String desc;
    /**
     * day_price, original_price, price and experience_day_price are all Strings; a caller doing
     * arithmetic parses them, for example with new BigDecimal("0.99"), and empty or non-numeric
     * text throws NumberFormatException.
     */
    private String day_price;
    private String original_price;
    private String vip_temp_id;
    private String price;
    /**
     * Stored as text, so callers compare it as a string rather than read it as a boolean.
     */
    private String experience_switch;
    private String experience_day_price;
    private String experience_vip_temp_id;
    /**
     * Held as a String with no date parsing here; it is returned exactly as stored.
     */
    private String expire_date;

    public String getExperience_vip_temp_id() {
        return experience_vip_temp_id;
    }

    public void setExperience_vip_temp_id(String experience_vip_temp_id) {
        this.experience_vip_temp_id = experience_vip_temp_id;
    }

    public String getVip_temp_id() {
        return vip_temp_id;
    }

    public void setVip_temp_id(String vip_temp_id) {
        this.vip_temp_id = vip_temp_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExperience_switch() {
        return experience_switch;
    }

    public void setExperience_switch(String experience_switch) {
        this.experience_switch = experience_switch;
    }

    public String getExperience_day_price() {
        return experience_day_price;
    }

    public void setExperience_day_price(String experience_day_price) {
        this.experience_day_price = experience_day_price;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }
}
