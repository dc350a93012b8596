/*
 * Holds a page of messages as a list of MessageListBean items, plus three unread counts as
 * strings. Each item carries only a title, content and creation time, and the list is null, not
 * empty, when its key is absent.
 */
package com.torvomex.nongye.models.user;

import java.util.List;

/**
 * Server data of Api.systemMessage; fields are named as the JSON keys.
 */
public class ServiceMessageModel {
    private List<MessageListBean> message_list;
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
     * This is a different class from NowMessageModel.MessageListBean despite the same simple name,
     * so imports must refer to the right one.
     */
    public static class MessageListBean {
        private String content;
        private String create_time;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
