/*
 * Holds a followed user's counts, follow state, photo, type and share texts as strings read
 * through getters. Nothing here assigns them, so absent keys read as null.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.myFollowDetailInfo; fields are named as the JSON keys.
 */
public class FollowUserInfoModel {
    private String attention;
    private String comments;
    /**
     * is_follow is a raw string, and attention, comments and views arrive as text that callers
     * must parse before any counting.
     */
    private String is_follow;
    private String profile_photos;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String usertype;
    private String views;

    public String getAttention() {
        return attention;
    }

    public String getComments() {
        return comments;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getProfile_photos() {
        return profile_photos;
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

    public String getUsertype() {
        return usertype;
    }

    public String getViews() {
        return views;
    }
}
