package com.torvomex.nongye.models.cates;

import chihane.jdselector.ISelectAble;

/**
 * Server data of Api.goodsCategory, goods_type; fields are named as the JSON keys.
 */
public class GoodsCategoryModel implements ISelectAble {
    /**
     * Unlike the other category models the id is an int, so it is 0 when never set and needs no
     * parsing.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getArg() {
        return null;
    }
}
