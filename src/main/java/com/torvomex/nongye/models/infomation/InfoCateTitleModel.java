package com.torvomex.nongye.models.infomation;

/**
 * Server data of Api.infoCateTitle; fields are named as the JSON keys.
 */
public class InfoCateTitleModel {
    /**
     * category_id is text, so match it with equals rather than numerically.
     */
    private String category_id;
    private String name;

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }
}
