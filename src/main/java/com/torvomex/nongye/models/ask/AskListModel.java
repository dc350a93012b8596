/*
 * Read-only row of a question list: title, content, poster name and photo, start and end times,
 * comment count and award number. Each is a String with a getter and no setter.
 */
package com.torvomex.nongye.models.ask;

/**
 * Server data; fields are named as the JSON keys.
 */
public class AskListModel {
    private String award_number;
    private String comments;
    private String content;
    /**
     * The start and end times are plain strings, so ordering or formatting them needs parsing by
     * the caller.
     */
    private String end_time;
    private String name;
    private String profile_photos;
    private String start_time;
    private String title;

    public String getAward_number() {
        return award_number;
    }

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }
}
