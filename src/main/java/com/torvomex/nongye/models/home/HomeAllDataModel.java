package com.torvomex.nongye.models.home;

import java.util.List;

/**
 * Server data of Api.homeAllData; fields are named as the JSON keys.
 */
public class HomeAllDataModel {
    /**
     * Returned as stored, not copied; is_show and mark are text and are compared as Strings.
     */
    private List<HomeAllData> data_list;
    private String is_show;
    private String mark;
    private String title;

    public List<HomeAllData> getData_list() {
        return data_list;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getMark() {
        return mark;
    }

    public String getTitle() {
        return title;
    }
}
