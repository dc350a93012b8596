/*
 * Read-only holder for one company's brand details from a server reply; nothing in the class
 * writes a field, so each getter returns the stored value or null.
 */
package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.detail_brand; fields are named as the JSON keys.
 */
public class BrandDetailModel {
    /**
     * Every value, including mobile and the location parts, is kept as raw text with no checks.
     */
    private String address;
    private String business;
    private String city;
    private String com_desc;
    private String com_logo;
    private String comname;
    private String mobile;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getBusiness() {
        return business;
    }

    public String getCity() {
        return city;
    }

    public String getCom_desc() {
        return com_desc;
    }

    public String getCom_logo() {
        return com_logo;
    }

    public String getComname() {
        return comname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }
}
