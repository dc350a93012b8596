/*
 * Groups flash items under one date string: each instance holds a date and the list of items for
 * it, and the nested bean carries each item's text, time, share link and text_color.
 */
package com.torvomex.nongye.models.infomation;

import java.util.List;

/**
 * Server data; fields are named as the JSON keys.
 */
public class FastInfoListModel {
    private String date;
    private List<FlashListBean> flash_list;

    public String getDate() {
        return date;
    }

    public List<FlashListBean> getFlash_list() {
        return flash_list;
    }

    public static class FlashListBean {
        private String create_time;
        private String description;
        private String share_url;
        /**
         * text_color is a raw string and no parsing happens here.
         */
        private String text_color;

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getText_color() {
            return text_color;
        }
    }
}
