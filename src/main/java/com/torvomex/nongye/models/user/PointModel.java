/*
 * Holds one goods entry with its id, goods_sn, gname, image and orderjf, all strings read through
 * getters.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data; fields are named as the JSON keys.
 */
public class PointModel {
    private String gname;
    private String goods_sn;
    private String id;
    private String image;
    /**
     * orderjf is text, so any arithmetic on it needs parsing first.
     */
    private String orderjf;

    public String getGname() {
        return gname;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getOrderjf() {
        return orderjf;
    }
}
