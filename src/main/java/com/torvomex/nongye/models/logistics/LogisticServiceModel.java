/*
 * Carries one titled group of service entries: the outer object has a title, a mark and a list of
 * ListBean items, and each item holds its own texts, images and share fields. Nothing here assigns
 * a field, so every value comes from JSON binding and an absent key reads as null.
 */
package com.torvomex.nongye.models.logistics;

import java.util.List;

/**
 * Server data of Api.server_index; fields are named as the JSON keys.
 */
public class LogisticServiceModel {
    /**
     * Null rather than empty when the key is absent, since the field has no initializer, so
     * callers must check before iterating.
     */
    private List<ListBean> list;
    private String mark;
    private String title;

    public List<ListBean> getList() {
        return list;
    }

    public String getMark() {
        return mark;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Static, so a ListBean can be created on its own without an enclosing LogisticServiceModel.
     * Its mark is a separate field from the outer mark.
     */
    public static class ListBean {
        private String bottom_title;
        private String detail;
        private String image;
        private String image_path;
        private String mark;
        private String name;
        private String share_desc;
        private String share_title;
        private String share_url;
        private String subtitle;
        private String title;
        private String url;

        public String getBottom_title() {
            return bottom_title;
        }

        public String getDetail() {
            return detail;
        }

        public String getImage() {
            return image;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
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

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
