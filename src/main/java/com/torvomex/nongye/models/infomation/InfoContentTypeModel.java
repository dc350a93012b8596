/*
 * Describes one content-type node that can nest: list holds further InfoContentTypeModel instances
 * of the same shape, so a tree of any depth binds into it. Getters return fields unchanged, and a
 * node without the list key has list null.
 */
package com.torvomex.nongye.models.infomation;

import java.util.List;

/**
 * Server data of Api.infoContentType; fields are named as the JSON keys.
 */
public class InfoContentTypeModel {
    private String background;
    private String desc;
    private String id;
    private List<InfoContentTypeModel> list;
    private String name;
    /**
     * ratio, views and width_type stay strings, so layout code must parse them.
     */
    private String ratio;
    private String views;
    private String width_type;

    public String getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public List<InfoContentTypeModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getViews() {
        return views;
    }

    public String getWidth_type() {
        return width_type;
    }
}
