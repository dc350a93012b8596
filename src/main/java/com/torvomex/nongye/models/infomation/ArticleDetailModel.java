package com.torvomex.nongye.models.infomation;

/**
 * Server data of Api.article_details; fields are named as the JSON keys.
 */
public class ArticleDetailModel {
    /**
     * Each of these stays null when its key is absent, so check web_url before loading it.
     */
    private String share_desc;
    private String share_title;
    private String share_url;
    private String web_url;

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getWeb_url() {
        return web_url;
    }
}
