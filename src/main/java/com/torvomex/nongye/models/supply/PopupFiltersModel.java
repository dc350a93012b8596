package com.torvomex.nongye.models.supply;

/**
 * One choice (quality id and value) in the quality filter popup.
 */
public class PopupFiltersModel {
    private String id;
    private String value;

    public PopupFiltersModel(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
