/*
 * Bundles an available value with two lists of nested records, IntegralRegulationBean and
 * JfgoodsBean. The top-level getters hand back the stored lists themselves, so edits made through
 * them change this object. Every value is a String or a list of String-only records, and nothing
 * is converted.
 */
package com.torvomex.nongye.retrofit.enity;

import java.util.List;

public class MyScoreModel {
    /**
     * Held as text, so any arithmetic on it, such as comparing it with a JfgoodsBean orderjf,
     * needs both values parsed first. Null means it was never set.
     */
    private String available;
    /**
     * Null until set, so callers must check it before iterating. The same applies to jfgoods.
     */
    private List<IntegralRegulationBean> integral_regulation;
    private List<JfgoodsBean> jfgoods;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public List<IntegralRegulationBean> getIntegral_regulation() {
        return integral_regulation;
    }

    public void setIntegral_regulation(List<IntegralRegulationBean> integral_regulation) {
        this.integral_regulation = integral_regulation;
    }

    public List<JfgoodsBean> getJfgoods() {
        return jfgoods;
    }

    public void setJfgoods(List<JfgoodsBean> jfgoods) {
        this.jfgoods = jfgoods;
    }

    /**
     * Has the same seven fields as the first seven of GetScoreModel, but without ir_max, ir_type,
     * is_done, number or ir_web_url. Nothing links or converts the two types.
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

        /**
         * Behaves like the other setters; it is simply written on one line.
         */
        public void setStatus(String status) { this.status = status; }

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

    /**
     * Holds one record with id, image, gname, orderjf and goods_sn, all as Strings. The getters
     * return exactly what was set, null included.
     */
    public static class JfgoodsBean {
        private String id;
        private String image;
        private String gname;
        /**
         * Stored as text, so sorting or comparing by it needs a parse, and malformed or null
         * values must be handled there.
         */
        private String orderjf;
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
}
