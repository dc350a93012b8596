/*
 * Holds the details of one report, including its time, status code and text, content, image path,
 * plate number and driver name, as strings with plain getters and setters. Unlike
 * ReportRecordModel, it has no report_id field.
 */
package com.torvomex.nongye.models.logistics;

public class ReportDetailModel {
    private String create_time;
    /**
     * report_status and report_status_text are set independently; updating one does not update the
     * other.
     */
    private String report_status;
    private String content;
    /**
     * image_path is a single string, so this model holds at most one image reference per report as
     * stored.
     */
    private String image_path;
    private String plate_number;
    private String driver_real_name;
    private String report_status_text;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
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
