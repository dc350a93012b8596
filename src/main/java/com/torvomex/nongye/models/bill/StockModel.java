/*
 * Read-only stock breakdown: an overall sum plus a list of DataListBean entries. Each entry
 * carries a category name, a color, a count, a quantity and a ratio, all as Strings.
 */
package com.torvomex.nongye.models.bill;

import java.util.List;

/**
 * Server data of Api.getStock; fields are named as the JSON keys.
 */
public class StockModel {
    /**
     * Null rather than empty when it was never filled, so callers check before iterating.
     */
    private List<DataListBean> data_list;
    private String sum;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public String getSum() {
        return sum;
    }

    public static class DataListBean {
        private String category_name;
        private String color;
        private String count;
        private String number;
        /**
         * Stored as given, as text. Nothing here derives it from count or sum, or checks that the
         * ratios add up.
         */
        private String ratio;

        public String getCategory_name() {
            return category_name;
        }

        public String getColor() {
            return color;
        }

        public String getCount() {
            return count;
        }

        public String getNumber() {
            return number;
        }

        public String getRatio() {
            return ratio;
        }
    }
}
