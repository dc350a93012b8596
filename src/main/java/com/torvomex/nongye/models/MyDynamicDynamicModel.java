/*
 * Read-only record of one posted item. It holds text fields plus a list of images, and each image
 * is a nested ImagesBean that carries one URL string.
 */
package com.torvomex.nongye.models;

import java.util.List;

/**
 * Server data of Api.myDynamic; fields are named as the JSON keys.
 */
public class MyDynamicDynamicModel {
    private String article_status;
    private String create_time;
    private String description;
    private String id;
    /**
     * This is null rather than empty when it was never filled, so callers check for null before
     * iterating or reading index 0.
     */
    private List<ImagesBean> images;

    public String getArticle_status() {
        return article_status;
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

    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
