/*
 * Carries one staff member's details: company id and name, phone, position id and user name, each
 * a read-only String.
 */
package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.getStaffdDetail; fields are named as the JSON keys.
 */
public class StaffDetailModel {
    private String company_id;
    private String company_name;
    private String phone;
    /**
     * An id string, not a position name; StaffModel carries position_name instead.
     */
    private String position_id;
    private String username;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getUsername() {
        return username;
    }
}
