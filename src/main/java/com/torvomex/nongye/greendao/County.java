/*
 * A county row keyed by its own string id and linked to a city through city_id. Plain getters and
 * setters feed CountyDao, and the Place methods expose id and name.
 */
package com.torvomex.nongye.greendao;

/**
 * 区县表的一行，按 city_id 关联所属城市。由 greendao.gen.CountyDao 存取。
 */
public class County implements Place {
    private String id;
    private String city_id;
    private String name;

    public County() {
    }

    public County(String id, String city_id, String name) {
        this.id = id;
        this.city_id = city_id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPlaceId() {
        // Same value as getId, so the place id and the table key are always identical.
        return id;
    }

    @Override
    public String getContent() {
        return name;
    }
}
