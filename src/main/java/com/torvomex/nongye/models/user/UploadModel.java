package com.torvomex.nongye.models.user;

/**
 * Server data of Api.upload; fields are named as the JSON keys.
 */
public class UploadModel {
    /**
     * path holds the server's value as sent, and an absent key gives null.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
