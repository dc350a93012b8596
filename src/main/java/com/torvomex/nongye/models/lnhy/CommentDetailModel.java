/*
 * Holds one comment's text, suggestion, image path and time, plus start_list, a list of per-title
 * star values kept as strings.
 */
package com.torvomex.nongye.models.lnhy;

import java.util.List;

/**
 * Server data; fields are named as the JSON keys.
 */
public class CommentDetailModel {
    private String content;
    private String suggestion;
    private String image_path;
    private String create_time;
    private List<StartListBean> start_list;

    public String getContent() {
        return content;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<StartListBean> getStart_list() {
        return start_list;
    }

    /**
     * Each entry pairs a title with a star value kept as text, so a rating widget must parse star
     * and handle null.
     */
    public static class StartListBean {
        private String star;
        private String title;

        public String getStar() {
            return star;
        }

        public String getTitle() {
            return title;
        }
    }
}
