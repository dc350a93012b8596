/*
 * Describes one staff list entry: id, name, company name, position name and creation time, all
 * Strings exposed through getters only.
 */
package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.getStaffList; fields are named as the JSON keys.
 */
public class StaffModel {
    private String comname;
    private String create_time;
    private String id;
    private String name;
    /**
     * Name text, unlike the position_id string held by StaffDetailModel.
     */
    private String position_name;

    public String getComname() {
        return comname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition_name() {
        return position_name;
    }
}
