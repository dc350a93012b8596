/*
 * Holds a page of article messages as a list of MessageListBean items, together with three unread
 * counts, one for each message kind. ServiceMessageModel has the same three unread fields, but the
 * list items here carry article data such as the title, image, tags and web_url.
 */
package com.torvomex.nongye.models.user;

import java.util.List;

/**
 * Server data of Api.articleMessage; fields are named as the JSON keys.
 */
public class NowMessageModel {
    private List<MessageListBean> message_list;
    /**
     * The unread counts are strings, so they must be parsed before comparing with zero.
     */
    private String unread_article_message;
    private String unread_forthwith_message;
    private String unread_system_message;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public String getUnread_article_message() {
        return unread_article_message;
    }

    public String getUnread_forthwith_message() {
        return unread_forthwith_message;
    }

    public String getUnread_system_message() {
        return unread_system_message;
    }

    /**
     * Static, so items can be built without a NowMessageModel instance. tags is a single string,
     * not a list.
     */
    public static class MessageListBean {
        private String comments;
        private String date;
        private String id;
        private String image;
        private String tags;
        private String title;
        private String web_url;

        public String getComments() {
            return comments;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb_url() {
            return web_url;
        }
    }
}
