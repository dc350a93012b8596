/*
 * Read-only summary of deal data: count, total price, total quantity, and a difference value with
 * its display color. It also holds a list of DataBean points, each pairing a date string with a
 * quantity string.
 */
package com.torvomex.nongye.models.bill;

import java.util.List;

/**
 * Server data of Api.epDataDeal; fields are named as the JSON keys.
 */
public class DataDealModel {
    private String count;
    /**
     * Each point is a date and a quantity, both as text, so charting them means parsing every
     * entry.
     */
    private List<DataBean> data;
    private String difference_number;
    /**
     * This is not a parsed color, so converting it needs handling for null or text that cannot be
     * parsed.
     */
    private String difference_number_color;
    private String price_sum;
    private String sum_number;

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getDifference_number() {
        return difference_number;
    }

    public String getDifference_number_color() {
        return difference_number_color;
    }

    public String getPrice_sum() {
        return price_sum;
    }

    public String getSum_number() {
        return sum_number;
    }

    public static class DataBean {
        private String date;
        private String number;

        public String getDate() {
            return date;
        }

        public String getNumber() {
            return number;
        }
    }
}
