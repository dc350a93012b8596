/*
 * A region row that serves both the local database and a picker. The getters and setters mirror
 * the four stored columns. The ISelectAble methods give the picker a name, an integer id and the
 * object itself, while the Place methods expose region_id and region_name. The picker's numeric id
 * is parsed from the region_id string.
 */
package com.torvomex.nongye.greendao;

import chihane.jdselector.ISelectAble;

/**
 * 地区表的一行（省、市、区共用一张表，按 pid 关联上一级）。由 greendao.gen.CityDao 存取。
 */
public class City implements ISelectAble, Place {
    private Long _id;
    private String region_name;
    private String region_id;
    private String pid;

    public City() {
    }

    /** 旧版用法：(编号, 上级编号, 名称) */
    public City(String region_id, String pid, String region_name) {
        // Reorders the arguments into the four-argument form and passes a null _id, so the row
        // receives its key only when it is inserted.
        this(null, region_name, region_id, pid);
    }

    public City(Long _id, String region_name, String region_id, String pid) {
        this._id = _id;
        this.region_name = region_name;
        this.region_id = region_id;
        this.pid = pid;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getName() {
        return region_name;
    }

    /** 选择器用地区编号作为下一级的 preId；"全部" 等空编号为 0 */
    @Override
    public int getId() {
        // A non-numeric region_id, for example "11a", or one beyond int range makes
        // Integer.parseInt throw NumberFormatException.
        return region_id == null || region_id.isEmpty() ? 0 : Integer.parseInt(region_id);
    }

    @Override
    public Object getArg() {
        // Returns the City itself, so a selection hands back the whole row, pid included.
        return this;
    }

    @Override
    public String getPlaceId() {
        return region_id;
    }

    @Override
    public String getContent() {
        return region_name;
    }
}
