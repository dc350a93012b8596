package com.torvomex.nongye.models.lnhy;

/**
 * Server data of Api.review_category; fields are named as the JSON keys.
 */
public class CommentStarModel {
    /**
     * default_star is text. Parse it before numeric use and fall back when it is null or
     * non-numeric.
     */
    private String default_star;
    private String review_category_id;
    private String title;

    public String getDefault_star() {
        return default_star;
    }

    public String getReview_category_id() {
        return review_category_id;
    }

    public String getTitle() {
        return title;
    }
}
