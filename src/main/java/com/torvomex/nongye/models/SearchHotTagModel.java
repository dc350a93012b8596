package com.torvomex.nongye.models;

/**
 * Server data of Api.searchHotTag; fields are named as the JSON keys.
 */
public class SearchHotTagModel {
    /**
     * The value is read-only after parsing, and null if the server omits the key.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
