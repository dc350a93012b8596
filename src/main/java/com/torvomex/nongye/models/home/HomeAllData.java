/*
 * Describes one home-page entry with three title lines (top, middle, bottom), a cover image, text
 * color, description, view and comment counts, share fields, a web url, support and nonsupport
 * values with their numbers, and a nested user. All values are Strings read through getters, and
 * nothing is computed from them here.
 */
package com.torvomex.nongye.models.home;

/**
 * Server data; fields are named as the JSON keys.
 */
public class HomeAllData {
    private String bottom_title;
    private String comments;
    /**
     * coverUrl is camelCase, unlike the snake_case fields around it, so its key in the data is
     * camelCase too.
     */
    private String coverUrl;
    private String description;
    private String id;
    private String middle_title;
    /**
     * support and nonsupport each come with a separate _number string; the pairs are kept as sent,
     * with no sum or ratio derived here.
     */
    private String nonsupport;
    private String nonsupport_number;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String support;
    private String support_number;
    /**
     * A color string passed through as is; its format is not checked.
     */
    private String text_color;
    private String title;
    private String top_title;
    private UserBean user;
    private String views;
    private String web_url;

    public String getBottom_title() {
        return bottom_title;
    }

    public String getComments() {
        return comments;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMiddle_title() {
        return middle_title;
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

    public String getText_color() {
        return text_color;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_title() {
        return top_title;
    }

    public UserBean getUser() {
        return user;
    }

    public String getViews() {
        return views;
    }

    public String getWeb_url() {
        return web_url;
    }

    /**
     * Author of the entry, with avatar url and user name; the field stays null until the data sets
     * it.
     */
    public static class UserBean {
        private String avatarUrl;
        private String userName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserName() {
            return userName;
        }
    }
}
