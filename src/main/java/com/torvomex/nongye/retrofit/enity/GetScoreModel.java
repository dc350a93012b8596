/*
 * Holds one score rule record as raw Strings. Its first seven field names match
 * MyScoreModel.IntegralRegulationBean. It adds ir_max, ir_type, is_done, number and ir_web_url. No
 * code converts between the two types, so both must be updated if the shared fields change.
 */
package com.torvomex.nongye.retrofit.enity;

public class GetScoreModel {
    private String ir_id;
    private String ir_name;
    /**
     * The score is text, so adding or comparing scores requires parsing. For example, "10" and "9"
     * sort as text with "10" first.
     */
    private String ir_score;
    private String status;
    private String ir_sort;
    private String ir_image;
    private String ir_mark;
    /**
     * Kept as a String like ir_score, so checks such as number against ir_max need both values
     * parsed first. The class itself does not compare them.
     */
    private String ir_max;
    private String ir_type;
    /**
     * Any flag test has to compare text, and it must handle null, since the field is null until
     * set.
     */
    private String is_done;
    private String number;
    /**
     * Stored and returned exactly as given; nothing checks that it is well-formed.
     */
    private String ir_web_url;

    public String getIr_web_url() {
        return ir_web_url;
    }

    public void setIr_web_url(String ir_web_url) {
        this.ir_web_url = ir_web_url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIs_done() {
        return is_done;
    }

    public void setIs_done(String is_done) {
        this.is_done = is_done;
    }

    public String getIr_id() {
        return ir_id;
    }

    public void setIr_id(String ir_id) {
        this.ir_id = ir_id;
    }

    public String getIr_name() {
        return ir_name;
    }

    public void setIr_name(String ir_name) {
        this.ir_name = ir_name;
    }

    public String getIr_score() {
        return ir_score;
    }

    public void setIr_score(String ir_score) {
        this.ir_score = ir_score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIr_sort() {
        return ir_sort;
    }

    public void setIr_sort(String ir_sort) {
        this.ir_sort = ir_sort;
    }

    public String getIr_image() {
        return ir_image;
    }

    public void setIr_image(String ir_image) {
        this.ir_image = ir_image;
    }

    public String getIr_mark() {
        return ir_mark;
    }

    public void setIr_mark(String ir_mark) {
        this.ir_mark = ir_mark;
    }

    public String getIr_max() {
        return ir_max;
    }

    public void setIr_max(String ir_max) {
        this.ir_max = ir_max;
    }

    public String getIr_type() {
        return ir_type;
    }

    public void setIr_type(String ir_type) {
        this.ir_type = ir_type;
    }
}
