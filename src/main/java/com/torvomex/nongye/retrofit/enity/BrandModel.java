package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.brand; fields are named as the JSON keys.
 */
public class BrandModel {
    /**
     * Read-only. A key missing from the response leaves its field null.
     */
    private String com_logo;
    private String comname;
    private String company_id;

    public String getCom_logo() {
        return com_logo;
    }

    public String getComname() {
        return comname;
    }

    public String getCompany_id() {
        return company_id;
    }
}
