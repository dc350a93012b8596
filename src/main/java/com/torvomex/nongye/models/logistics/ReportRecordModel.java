/*
 * Carries a short record of one report, keyed by report_id, as strings with plain getters and
 * setters. It keeps the same status, plate and driver fields as ReportDetailModel but omits
 * content and image_path.
 */
package com.torvomex.nongye.models.logistics;

public class ReportRecordModel {
    /**
     * report_id is the only identifier field; nothing here checks that it is non-null or unique.
     */
    private String report_id;
    private String create_time;
    private String report_status;
    private String plate_number;
    private String driver_real_name;
    private String report_status_text;

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReport_status() {
        return report_status;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getReport_status_text() {
        return report_status_text;
    }

    public void setReport_status_text(String report_status_text) {
        this.report_status_text = report_status_text;
    }
}
