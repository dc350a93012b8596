package com.torvomex.nongye.models.cates;

/**
 * Server data of Api.businessTitleCate; fields are named as the JSON keys.
 */
public class BusinessTitleCateModel {
    /**
     * Only a name is carried; no id comes with it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
