/*
 * Read-only bill summary with overall paid, remaining and total amounts. It also holds a list of
 * WeekBean entries, each with its own paid and total amounts between a start and end date.
 */
package com.torvomex.nongye.models.bill;

import java.util.List;

/**
 * Server data of Api.checkBill; fields are named as the JSON keys.
 */
public class CheckBillModel {
    private String pay_price;
    private String surplus_price;
    private String total_price;
    /**
     * Kept in the order it was filled in. Nothing here sorts it or checks that the weeks add up to
     * the overall totals.
     */
    private List<WeekBean> week;

    public String getPay_price() {
        return pay_price;
    }

    public String getSurplus_price() {
        return surplus_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public List<WeekBean> getWeek() {
        return week;
    }

    /**
     * One week of the summary; both week dates are strings that a caller has to parse to compare.
     */
    public static class WeekBean {
        private String pay_price;
        private String total_price;
        private String week_end;
        private String week_start;

        public String getPay_price() {
            return pay_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getWeek_end() {
            return week_end;
        }

        public String getWeek_start() {
            return week_start;
        }
    }
}
