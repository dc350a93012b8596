/*
 * Read-only details of one delivery: category, consignor, time, id, quantity, transport number,
 * unit freight and total freight. All are Strings with getters only.
 */
package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.getEpDetail; fields are named as the JSON keys.
 */
public class EpDeliverDetailModel {
    private String category_name;
    private String consignor_company_name;
    private String create_time;
    private String id;
    private String number;
    private String total_freight;
    private String transport_no;
    /**
     * Kept apart from total_freight; nothing here computes either one from the other or from the
     * quantity.
     */
    private String unit_freight;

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

    public String getTotal_freight() {
        return total_freight;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public String getUnit_freight() {
        return unit_freight;
    }
}
