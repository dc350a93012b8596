package com.torvomex.nongye.retrofit.enity;

import chihane.jdselector.ISelectAble;

/**
 * Server data of Api.carCategory; fields are named as the JSON keys.
 */
public class CarCategoryModel implements ISelectAble {
    private String category_id;
    private String category_name;

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public int getId() {
        // Throws NumberFormatException when category_id is null or not a plain integer; "12" gives
        // 12.
        return Integer.parseInt(category_id);
    }

    @Override
    public Object getArg() {
        // No extra argument is attached to a selection.
        return null;
    }
}
