/*
 * Holds one comment the user made together with the article it belongs to: the article id and
 * type, the comment content and time, and the article's title, image, counts, share texts and
 * web_url. Nothing here assigns a field, so absent keys read as null.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.getMyComment; fields are named as the JSON keys.
 */
public class MyCommentMdoel {
    private String article_id;
    /**
     * article_type is kept as a raw string and is not checked or mapped in this class.
     */
    private String article_type;
    private String comments;
    private String content;
    private String create_time;
    private String id;
    private String image;
    /**
     * likes, views and comments are counts delivered as text, so callers must parse them and
     * expect null.
     */
    private String likes;
    private String name;
    private String profile_photos;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String title;
    private String views;
    private String web_url;

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_type() {
        return article_type;
    }

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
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

    public String getLikes() {
        return likes;
    }

    public String getName() {
        return name;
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
