/*
 * Plain data holder of seven string fields with matching getters and setters; no method checks,
 * converts or defaults a value, so every field stays null until its setter runs.
 */
package com.torvomex.nongye.models.user;

public class EnterpriseCertifyResultModel {

    private String id;
    private String company_name;
    private String ye_card;
    private String faren;
    /**
     * Kept as a String like every other field here, so callers compare it as text rather than as a
     * boolean or number.
     */
    private String is_check;
    /**
     * Same field name as in EnterpriseTypeModel, which also carries com_type_id alongside it.
     */
    private String com_type_name;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCom_type_name() {
        return com_type_name;
    }

    public void setCom_type_name(String com_type_name) {
        this.com_type_name = com_type_name;
    }

    public String getYe_card() {
        return ye_card;
    }

    public void setYe_card(String ye_card) {
        this.ye_card = ye_card;
    }

    public String getFaren() {
        return faren;
    }

    public void setFaren(String faren) {
        this.faren = faren;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }
}
