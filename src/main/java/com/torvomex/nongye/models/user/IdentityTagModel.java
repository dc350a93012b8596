/*
 * Holds a user's tag details, such as company type, category title, gender and location, all as
 * strings read through getters that no code here sets.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.getUserTag; fields are named as the JSON keys.
 */
public class IdentityTagModel {
    private String category_title;
    private String city;
    /**
     * com_type_id and com_type_name arrive as two separate fields and are never checked against
     * each other here.
     */
    private String com_type_id;
    private String com_type_name;
    private String company_name;
    private String gender;
    private String province;
    private String suppose_user_type;

    public String getCategory_title() {
        return category_title;
    }

    public String getCity() {
        return city;
    }

    public String getCom_type_id() {
        return com_type_id;
    }

    public String getCom_type_name() {
        return com_type_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getSuppose_user_type() {
        return suppose_user_type;
    }
}
