package com.torvomex.nongye.models;

/**
 * Server data of Api.praise; fields are named as the JSON keys.
 */
public class PraiseNumberModel {
    /**
     * Held as the String sent by the server, so parse it before any arithmetic.
     */
    private String likes;

    public String getLikes() {
        return likes;
    }
}
