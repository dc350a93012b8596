/*
 * Holds one score task entry as strings: identifier, name, score, sort key, mark, image,
 * completion flag, description and button title. Each is returned unchanged by its getter and null
 * until set.
 */
package com.torvomex.nongye.models;

public class ScoreTaskModel {
    private String ir_id;
    private String ir_name;
    private String ir_score;
    /**
     * Score and sort key are text, so sorting tasks directly on ir_sort puts "10" before "2";
     * parse them before numeric use.
     */
    private String ir_sort;
    private String ir_mark;
    private String image;
    /**
     * The completion flag is a String, not a boolean, so tests must compare text. Writing
     * literal.equals(getIs_done()) stays null-safe, while getIs_done().equals(literal) throws
     * NullPointerException when the flag is unset.
     */
    private String is_done;
    private String description;//任务描述
    private String button_title;//按钮标题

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

    public String getIr_sort() {
        return ir_sort;
    }

    public void setIr_sort(String ir_sort) {
        this.ir_sort = ir_sort;
    }

    public String getIr_mark() {
        return ir_mark;
    }

    public void setIr_mark(String ir_mark) {
        this.ir_mark = ir_mark;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_done() {
        return is_done;
    }

    public void setIs_done(String is_done) {
        this.is_done = is_done;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }
}
