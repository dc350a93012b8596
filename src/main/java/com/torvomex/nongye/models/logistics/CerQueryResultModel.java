package com.torvomex.nongye.models.logistics;

/**
 * Server data of Api.query_credentials_result; fields are named as the JSON keys.
 */
public class CerQueryResultModel {
    /**
     * This is one title/value pair, and each field stays null when its key is absent.
     */
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
