package com.torvomex.nongye.models.lnhy;

/**
 * Server data; fields are named as the JSON keys.
 */
public class CommentDetailModel {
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
