/*
 * Holds one article's creation time, description and list of images, where each image is a single
 * url string.
 */
package com.torvomex.nongye.models.user;

import java.util.List;

/**
 * Server data; fields are named as the JSON keys.
 */
public class FollowUserArticleModel {
    private String create_time;
    private String description;
    /**
     * Null, not empty, when the key is absent, so callers must check before iterating.
     */
    private List<ImagesBean> images;

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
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
