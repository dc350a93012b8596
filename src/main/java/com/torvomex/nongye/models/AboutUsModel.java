package com.torvomex.nongye.models;

/**
 * Server data of Api.aboutUs; fields are named as the JSON keys.
 */
public class AboutUsModel {
    /**
     * There is no setter or constructor, so only JSON binding by field name fills this value.
     */
    private String web_url;

    public String getWeb_url() {
        return web_url;
    }
}
