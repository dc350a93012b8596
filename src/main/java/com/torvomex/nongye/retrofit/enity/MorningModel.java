package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.morning; fields are named as the JSON keys.
 */
public class MorningModel {
    /**
     * Read-only. Each field is null if the response leaves its key out.
     */
    private String id;
    private String litpic;
    private String title;

    public String getId() {
        return id;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getTitle() {
        return title;
    }
}
