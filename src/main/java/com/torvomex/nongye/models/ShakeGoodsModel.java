/*
 * Read-only record of one post: id, status, description, cover and file URLs, and view count. It
 * also holds a nested UserBean with the author's avatar URL and name.
 */
package com.torvomex.nongye.models;

/**
 * Server data of Api.businessDynamic4; fields are named as the JSON keys.
 */
public class ShakeGoodsModel {
    private String article_status;
    private String coverUrl;
    private String description;
    private String fileUrl;
    private String id;
    /**
     * This can be null, so a call like getUser().getUserName() needs a null check first.
     */
    private UserBean user;
    /**
     * A count kept as text, so it must be parsed before it is compared or incremented.
     */
    private String views;

    public String getArticle_status() {
        return article_status;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getViews() {
        return views;
    }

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
