/*
 * Holds a supply listing's detail in two parts: a list of QualityDetailBean entries, each a named
 * quality value with its id and unit, and one SupplyDetailBean with the listing's text fields.
 * Only QualityDetailBean can be built by hand and changed after creation, through its constructor
 * and setQuality_value. The outer model and SupplyDetailBean are read-only and no code here
 * assigns their fields, so their values come from JSON binding.
 */
package com.torvomex.nongye.models.supply;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of Api.detail; fields are named as the JSON keys.
 */
public class DetailModel {
    /**
     * Null when the key is missing, because nothing here creates an empty list; each element is a
     * QualityDetailBean.
     */
    private List<QualityDetailBean> quality_detail;
    private SupplyDetailBean supply_detail;

    public List<QualityDetailBean> getQuality_detail() {
        return quality_detail;
    }

    public SupplyDetailBean getSupply_detail() {
        return supply_detail;
    }

    /**
     * Serializable, unlike DetailModel and SupplyDetailBean, so a single quality entry, or a
     * serializable list of them, can go through Java serialization without the rest of the model.
     */
    public static class QualityDetailBean implements Serializable {
        private String quality_type_name;
        private String quality_type_id;
        private String quality_value;
        private String quality_type_unit;

        /**
         * Stores the four arguments as given with no checks, so null or empty values pass straight
         * through to the getters.
         */
        public QualityDetailBean(String quality_type_name, String quality_type_id,
                String quality_value, String quality_type_unit) {
            this.quality_type_name = quality_type_name;
            this.quality_type_id = quality_type_id;
            this.quality_value = quality_value;
            this.quality_type_unit = quality_type_unit;
        }

        public String getQuality_type_name() {
            return quality_type_name;
        }

        public String getQuality_type_id() {
            return quality_type_id;
        }

        public String getQuality_value() {
            return quality_value;
        }

        /**
         * The only setter in the model: quality_value can be replaced after creation, while the
         * name, id and unit stay fixed.
         */
        public void setQuality_value(String quality_value) {
            this.quality_value = quality_value;
        }

        public String getQuality_type_unit() {
            return quality_type_unit;
        }
    }

    /**
     * Every field is a String, including price and mass, so any arithmetic on them needs parsing
     * and a plan for null or non-numeric text.
     */
    public static class SupplyDetailBean {
        private String category_id;
        private String category_name;
        private String city;
        private String company_id;
        private String create_time;
        private String district;
        /**
         * Kept as the raw string that was sent; no boolean conversion happens here.
         */
        private String is_collect;
        private String mass;
        private String phone;
        private String price;
        private String pro_address;
        private String pro_company;
        private String province;
        private String qua_mark;
        private String realname;
        private String share_desc;
        private String share_title;
        private String share_url;
        private String sub_category_id;
        private String supplier;
        private String supply_id;
        private String tip;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCity() {
            return city;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDistrict() {
            return district;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getMass() {
            return mass;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public String getPro_address() {
            return pro_address;
        }

        public String getPro_company() {
            return pro_company;
        }

        public String getProvince() {
            return province;
        }

        public String getQua_mark() {
            return qua_mark;
        }

        public String getRealname() {
            return realname;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getSub_category_id() {
            return sub_category_id;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getSupply_id() {
            return supply_id;
        }

        public String getTip() {
            return tip;
        }
    }
}
