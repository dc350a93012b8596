/*
 * Holds one business profile as parsed data: account type, name, address, tags, description,
 * profile photo, creation time, an image list and a list of praising users, plus an is_praise
 * flag. ImagesBean carries one url and PraiseBean a user id, photo and name. is_praise is the only
 * field with a setter; the rest stay as parsed.
 */
package com.torvomex.nongye.models.home;

import java.util.List;

/**
 * Server data of Api.businessDetail; fields are named as the JSON keys.
 */
public class BusinessDetailModel {
    private String account_type;
    private String address;
    private String create_time;
    private String description;
    private List<ImagesBean> images;
    /**
     * A String flag, not a boolean; its values come from the server and are not checked here.
     */
    private String is_praise;
    private String name;
    private List<PraiseBean> praise;
    private String profile_photos;
    private String tags;
    private String user_id;

    public String getAccount_type() {
        return account_type;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getIs_praise() {
        return is_praise;
    }

    /**
     * Changes the flag in memory only; nothing here adds to or removes from the praise list to
     * match.
     */
    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getName() {
        return name;
    }

    public List<PraiseBean> getPraise() {
        return praise;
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

    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * One praising user, identified by ap_user_id and shown by ap_name.
     */
    public static class PraiseBean {
        private String ap_user_id;
        private String ap_profile_photos;
        private String ap_name;

        /**
         * Sets all three fields at once; the class has no setters afterward.
         */
        public PraiseBean(String ap_user_id, String ap_profile_photos, String ap_name) {
            this.ap_user_id = ap_user_id;
            this.ap_profile_photos = ap_profile_photos;
            this.ap_name = ap_name;
        }

        public String getAp_user_id() {
            return ap_user_id;
        }

        public String getAp_name() {
            return ap_name;
        }
    }
}
