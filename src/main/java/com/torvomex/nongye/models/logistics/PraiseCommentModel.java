/*
 * Holds one comment with its author's nickname and photo, the text, an image and a star rating,
 * read through getters only.
 */
package com.torvomex.nongye.models.logistics;

/**
 * Server data of Api.server_comment; fields are named as the JSON keys.
 */
public class PraiseCommentModel {
    private String content;
    private String create_time;
    private String image_path;
    private String nickname;
    private String profile_photos;
    /**
     * The only int field, so a missing star key leaves it at 0 rather than null, unlike the String
     * fields.
     */
    private int star;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public int getStar() {
        return star;
    }
}
