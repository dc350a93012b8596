/*
 * A province row made of a string id and a name, read and written through plain getters and
 * setters. The Place methods return that same id and name.
 */
package com.torvomex.nongye.greendao;

/**
 * 省份表的一行。由 greendao.gen.ProvinceDao 存取。
 */
public class Province implements Place {
    private String id;
    private String name;

    public Province() {
    }

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPlaceId() {
        return id;
    }

    @Override
    public String getContent() {
        return name;
    }
}
