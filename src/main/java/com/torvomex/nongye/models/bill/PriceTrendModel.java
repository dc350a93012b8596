/*
 * Read-only price trend: a list of dated entries, each with today's and yesterday's price, plus
 * the overall maximum and minimum unit prices.
 */
package com.torvomex.nongye.models.bill;

import java.util.List;

/**
 * Server data of Api.getPriceTrend; fields are named as the JSON keys.
 */
public class PriceTrendModel {
    /**
     * This keeps the order it was given. Nothing here checks the entries against the maximum and
     * minimum fields.
     */
    private List<ListBean> list;
    /**
     * Together with min_unit_price, this gives a range a caller can scale values against after
     * parsing both strings.
     */
    private String max_unit_price;
    private String min_unit_price;

    public List<ListBean> getList() {
        return list;
    }

    public String getMax_unit_price() {
        return max_unit_price;
    }

    public String getMin_unit_price() {
        return min_unit_price;
    }

    public static class ListBean {
        private String date;
        private String today_price;
        private String yesterday_price;

        public String getDate() {
            return date;
        }

        public String getToday_price() {
            return today_price;
        }

        public String getYesterday_price() {
            return yesterday_price;
        }
    }
}
