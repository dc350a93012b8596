/*
 * Read-only holder for one news item in a list; fields are never assigned here, so getters return
 * parsed values or null.
 */
package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.news; fields are named as the JSON keys.
 */
public class NewsModel {
    private String add_time;
    private String blog_abstract;
    private String click;
    private String id;
    private String litpic;
    private String title;
    private String type_name;

    public String getAdd_time() {
        return add_time;
    }

    public String getBlog_abstract() {
        return blog_abstract;
    }

    /**
     * The click count and add_time are strings; callers must parse them before numeric use or
     * sorting.
     */
    public String getClick() {
        return click;
    }

    public String getId() {
        return id;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }
}
