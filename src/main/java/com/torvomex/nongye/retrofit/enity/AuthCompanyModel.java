package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.companyCertificationResult; fields are named as the JSON keys.
 */
public class AuthCompanyModel {
    /**
     * No setters, so values come only from the response, and an absent key leaves its field null.
     */
    private String check_result;
    private String company_name;
    private String faren;

    public String getCheck_result() {
        return check_result;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getFaren() {
        return faren;
    }
}
