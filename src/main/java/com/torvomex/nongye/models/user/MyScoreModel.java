/*
 * Holds one available value and two lists of nested records, each nested type a plain holder of
 * string fields. The outer getters and setters pass the list objects through as given, so a list
 * returned here is the same instance that was set, and both lists are null until set.
 */
package com.torvomex.nongye.models.user;

import java.util.List;

public class MyScoreModel {

    /**
     * Kept as a String, so any arithmetic on it needs parsing first; comparing "100" with "90" as
     * text puts "100" first.
     */
    private String available;
    /**
     * Adding or removing items through the list from getJfgoods changes this holder's data
     * directly, because no copy is made.
     */
    private List<JfgoodsBean> jfgoods;
    private List<IntegralRegulationBean> integral_regulation;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public List<JfgoodsBean> getJfgoods() {
        return jfgoods;
    }

    public void setJfgoods(List<JfgoodsBean> jfgoods) {
        this.jfgoods = jfgoods;
    }

    public List<IntegralRegulationBean> getIntegral_regulation() {
        return integral_regulation;
    }

    public void setIntegral_regulation(List<IntegralRegulationBean> integral_regulation) {
        this.integral_regulation = integral_regulation;
    }

    /**
     * Static nested class, so it needs no MyScoreModel instance and can be built on its own; its
     * five string fields start as null.
     */
    public static class JfgoodsBean {

        private String gname;
        private String id;
        private String orderjf;
        private String image;
        private String goods_sn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getOrderjf() {
            return orderjf;
        }

        public void setOrderjf(String orderjf) {
            this.orderjf = orderjf;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }
    }

    /**
     * Also static and independent of the outer instance; its fields match the first seven of
     * GetScoreModel by name, though the two types are not related by inheritance.
     */
    public static class IntegralRegulationBean {

        private String ir_id;
        private String ir_name;
        private String ir_score;
        private String status;
        private String ir_sort;
        private String ir_image;
        private String ir_mark;

        public String getIr_id() {
            return ir_id;
        }

        public void setIr_id(String ir_id) {
            this.ir_id = ir_id;
        }

        public String getIr_name() {
            return ir_name;
        }

        public void setIr_name(String ir_name) {
            this.ir_name = ir_name;
        }

        public String getIr_score() {
            return ir_score;
        }

        public void setIr_score(String ir_score) {
            this.ir_score = ir_score;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIr_sort() {
            return ir_sort;
        }

        public void setIr_sort(String ir_sort) {
            this.ir_sort = ir_sort;
        }

        public String getIr_image() {
            return ir_image;
        }

        public void setIr_image(String ir_image) {
            this.ir_image = ir_image;
        }

        public String getIr_mark() {
            return ir_mark;
        }

        public void setIr_mark(String ir_mark) {
            this.ir_mark = ir_mark;
        }
    }
}
