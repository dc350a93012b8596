/*
 * Wraps one page of bill rows. getList returns ListBean entries, each holding category, consignor,
 * time, id, quantity, payment status text, total freight, transport number and unit price. Nothing
 * here sorts, filters or totals the rows, so any summing is left to the caller.
 */
package com.torvomex.nongye.models.bill;

import java.util.List;

/**
 * Server data of Api.epBillList; fields are named as the JSON keys.
 */
public class BillItemModel {
    /**
     * Null rather than empty when never filled, so an adapter reading its size needs a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row of the list. Its id is the value a caller would pass on to fetch details, and every
     * field is a String.
     */
    public static class ListBean {
        private String category_name;
        private String consignor_company_name;
        private String create_time;
        private String id;
        private String number;
        private String payment_status_text;
        /**
         * Freight amount as text; summing rows means parsing each one and skipping nulls.
         */
        private String total_freight;
        private String transport_no;
        private String unit_price;

        public String getCategory_name() {
            return category_name;
        }

        public String getConsignor_company_name() {
            return consignor_company_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getPayment_status_text() {
            return payment_status_text;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public String getTransport_no() {
            return transport_no;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}
