/*
 * Holds one order's detail as parsed server data: company and category names, order and transport
 * numbers, plate number, quantity, unit, total and paid prices, destination contact details, and a
 * list of timestamped messages. Every value, prices included, is a String, so any arithmetic needs
 * parsing first. There are no setters, so nothing in this class changes a value once it is set.
 */
package com.torvomex.nongye.models.businesscenter;

import java.util.List;

/**
 * Server data of Api.epOrderDetail; fields are named as the JSON keys.
 */
public class EpOrderDetailModel {
    private String comname;
    private String create_time;
    private String destination_address;
    private String destination_phone;
    private String destination_real_name;
    /**
     * Entries are ListBean rows; like every field here it holds null until the data sets it, so
     * check it before iterating.
     */
    private List<ListBean> list;
    private String name;
    private String number;
    private String order_no;
    private String pay_price;
    private String plate_number;
    private String total_price;
    private String transport_no;
    private String unit_price;

    public String getComname() {
        return comname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public String getDestination_real_name() {
        return destination_real_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public String getUnit_price() {
        return unit_price;
    }

    /**
     * One entry of list: a create_time string paired with a message string, both read through
     * getters only.
     */
    public static class ListBean {
        private String create_time;
        private String message;

        public String getCreate_time() {
            return create_time;
        }

        public String getMessage() {
            return message;
        }
    }
}
