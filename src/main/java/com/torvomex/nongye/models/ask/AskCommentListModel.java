/*
 * A comment and its replies form a tree. Each top-level comment holds a list of ChildrenBean
 * replies, and since each reply's children list has the same type, replies can nest to any depth.
 * Only likes, praise_type and children have setters, so these three are the only fields that can
 * change after construction. Both the outer class and ChildrenBean implement Serializable, which
 * Java serialization needs so the whole tree, nested replies included, can be written out.
 */
package com.torvomex.nongye.models.ask;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of Api.getAskComment; fields are named as the JSON keys.
 */
public class AskCommentListModel implements Serializable {
    private String id;
    private String user_id;
    private String pid;
    private String likes;
    private String content;
    private String image;
    private String create_time;
    private String realname;
    private String profile_photos;
    private String passivity_realname;
    private String passivity_user_id;
    private String praise_type;
    /**
     * Holds the direct replies only, so code that shows every reply has to recurse or flatten the
     * tree. It can be null when nothing was set.
     */
    private List<ChildrenBean> children;
    /**
     * The constructor does not set this field. On an object built by hand it stays null, and it
     * holds a value only when filled reflectively.
     */
    private String comments;

    /**
     * Takes every field except comments, in declaration order: twelve Strings and then the reply
     * list. Swapping two neighbouring String arguments, such as likes and content, still compiles
     * and silently stores the values in the wrong fields.
     */
    public AskCommentListModel(String id, String user_id, String pid, String likes, String content,
            String image, String create_time, String realname, String profile_photos,
            String passivity_realname, String passivity_user_id, String praise_type,
            List<ChildrenBean> children) {
        this.id = id;
        this.user_id = user_id;
        this.pid = pid;
        this.likes = likes;
        this.content = content;
        this.image = image;
        this.create_time = create_time;
        this.realname = realname;
        this.profile_photos = profile_photos;
        this.passivity_realname = passivity_realname;
        this.passivity_user_id = passivity_user_id;
        this.praise_type = praise_type;
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Stores the given text as it is and does no arithmetic. The caller works out the new value,
     * for example turning "4" into "5", before calling.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRealname() {
        return realname;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getPassivity_realname() {
        return passivity_realname;
    }

    public String getPraise_type() {
        return praise_type;
    }

    /**
     * Only the stored flag changes; likes is left untouched, so the caller updates the count
     * separately if both should move together.
     */
    public void setPraise_type(String praise_type) {
        this.praise_type = praise_type;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Replaces the reference to the whole list. The old list object is left as it was, so anything
     * still holding it keeps seeing the old replies.
     */
    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Carries the same fields as the outer class except comments, and its children field has this
     * same type, which is what lets replies nest. Only content and realname have getters, so the
     * other fields have no accessor here.
     */
    public static class ChildrenBean implements Serializable {
        private String id;
        private String user_id;
        private String pid;
        private String likes;
        private String content;
        private String image;
        private String create_time;
        private String realname;
        private String profile_photos;
        private String passivity_realname;
        private String passivity_user_id;
        private String praise_type;
        private List<ChildrenBean> children;

        /**
         * Uses the same argument order as the outer constructor, so the two can be called in the
         * same way.
         */
        public ChildrenBean(String id, String user_id, String pid, String likes, String content,
                String image, String create_time, String realname, String profile_photos,
                String passivity_realname, String passivity_user_id, String praise_type,
                List<ChildrenBean> children) {
            this.id = id;
            this.user_id = user_id;
            this.pid = pid;
            this.likes = likes;
            this.content = content;
            this.image = image;
            this.create_time = create_time;
            this.realname = realname;
            this.profile_photos = profile_photos;
            this.passivity_realname = passivity_realname;
            this.passivity_user_id = passivity_user_id;
            this.praise_type = praise_type;
            this.children = children;
        }

        public String getContent() {
            return content;
        }

        public String getRealname() {
            return realname;
        }
    }
}
