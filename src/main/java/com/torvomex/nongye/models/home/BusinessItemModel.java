/*
 * Represents one item of the business dynamic feed: poster id, name, photo and account type,
 * description, tags, images, view, like and comment counts, follow and praise flags, and a mark
 * made of title, color and status. Counts and flags are all Strings. comments, is_follow and
 * is_praise have setters, so those three can be updated in memory after parsing while the rest
 * stay as loaded.
 */
package com.torvomex.nongye.models.home;

import java.util.List;

/**
 * Server data of Api.businessDynamic; fields are named as the JSON keys.
 */
public class BusinessItemModel {
    private String account_type;
    /**
     * A count kept as text: to show one more, a caller parses "3", adds 1 and stores "4" through
     * setComments.
     */
    private String comments;
    private String create_time;
    private String description;
    private String id;
    private List<ImagesBean> images;
    /**
     * is_follow and is_praise are String flags whose values are set by the server, not checked
     * here.
     */
    private String is_follow;
    private String is_praise;
    private String likes;
    /**
     * mark_color, mark_status and mark_title together describe one mark; none of them is validated
     * here.
     */
    private String mark_color;
    private String mark_status;
    private String mark_title;
    private String name;
    private String profile_photos;
    private String tags;
    private String user_id;
    private String views;

    public String getAccount_type() {
        return account_type;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getIs_follow() {
        return is_follow;
    }

    /**
     * Changing the flag affects only this object; other items for the same user_id keep their own
     * value.
     */
    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getLikes() {
        return likes;
    }

    public String getMark_color() {
        return mark_color;
    }

    public String getMark_status() {
        return mark_status;
    }

    public String getMark_title() {
        return mark_title;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getTags() {
        return tags;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getViews() {
        return views;
    }

    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
