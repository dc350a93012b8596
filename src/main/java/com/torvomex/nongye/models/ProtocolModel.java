package com.torvomex.nongye.models;

/**
 * Server data of Api.protocol; fields are named as the JSON keys.
 */
public class ProtocolModel {
    /**
     * This is read-only and set only through JSON binding by field name.
     */
    private String web_url;

    public String getWeb_url() {
        return web_url;
    }
}
