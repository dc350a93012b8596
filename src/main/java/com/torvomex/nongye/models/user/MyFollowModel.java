/*
 * Holds one followed entry's id, name, title, photo, account type and creation time as strings
 * read through getters.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.myFollow; fields are named as the JSON keys.
 */
public class MyFollowModel {
    /**
     * account_type is a raw string; nothing here restricts or maps its values.
     */
    private String account_type;
    private String create_time;
    private String id;
    private String name;
    private String profile_photos;
    private String title;

    public String getAccount_type() {
        return account_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getTitle() {
        return title;
    }
}
