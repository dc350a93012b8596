/*
 * Read-only details of one question, apart from is_praise, which is the only field with a setter.
 * It holds title, description and content; the end time plus a status text and its color; support
 * and nonsupport flags with their counts; and a share title, description and URL. Every value is a
 * String, so counts and times need parsing before arithmetic.
 */
package com.torvomex.nongye.models.ask;

/**
 * Server data of Api.getAskDetail; fields are named as the JSON keys.
 */
public class AskDetailModel {
    private String comments;
    private String content;
    private String description;
    private String end_time;
    private String id;
    private String is_end_text;
    private String is_end_text_color;
    private String is_praise;
    private String nonsupport;
    /**
     * Counts are text, so parse them before adding and expect null if the field was never filled.
     */
    private String nonsupport_number;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String support;
    private String support_number;
    private String title;

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_end_text() {
        return is_end_text;
    }

    public String getIs_end_text_color() {
        return is_end_text_color;
    }

    public String getIs_praise() {
        return is_praise;
    }

    /**
     * This is the only setter in the class. Changing it leaves every other field as it was,
     * including both count fields.
     */
    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getNonsupport() {
        return nonsupport;
    }

    public String getNonsupport_number() {
        return nonsupport_number;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSupport() {
        return support;
    }

    public String getSupport_number() {
        return support_number;
    }

    public String getTitle() {
        return title;
    }
}
