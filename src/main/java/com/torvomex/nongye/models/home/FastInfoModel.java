/*
 * Holds one article entry: title, image, tags, creation time, view and comment counts, a web url
 * and share title, description and url. All values are Strings; comments is the one field that can
 * change after parsing, through setComments.
 */
package com.torvomex.nongye.models.home;

/**
 * Server data of Api.fastInfo, myFollowArticle; fields are named as the JSON keys.
 */
public class FastInfoModel {
    private String comments;
    private String create_time;
    private String id;
    private String image;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String tags;
    private String title;
    private String views;
    private String web_url;

    public String getComments() {
        return comments;
    }

    /**
     * Replaces the count text in this object only; changing "5" to "6" here leaves every other
     * copy of the same article at "5".
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getWeb_url() {
        return web_url;
    }
}
