/*
 * Plain data holder of four string fields with getters and setters that store and return values
 * unchanged.
 */
package com.torvomex.nongye.models.user;

public class EnterpriseTypeModel {

    private String com_type_id;
    private String com_type_name;
    private String com_type_status;
    /**
     * Held as a String even when it carries digits, so comparing two values as text puts "10"
     * before "9"; a caller needing numeric order must parse it first.
     */
    private String com_type_sort;

    public String getCom_type_id() {
        return com_type_id;
    }

    public void setCom_type_id(String com_type_id) {
        this.com_type_id = com_type_id;
    }

    public String getCom_type_name() {
        return com_type_name;
    }

    public void setCom_type_name(String com_type_name) {
        this.com_type_name = com_type_name;
    }

    public String getCom_type_sort() {
        return com_type_sort;
    }

    public void setCom_type_sort(String com_type_sort) {
        this.com_type_sort = com_type_sort;
    }

    public String getCom_type_status() {
        return com_type_status;
    }

    public void setCom_type_status(String com_type_status) {
        this.com_type_status = com_type_status;
    }
}
