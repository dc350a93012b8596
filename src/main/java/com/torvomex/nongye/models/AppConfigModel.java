/*
 * Holds four configuration strings, jpush_app_key, customer_service_hotline, protocol_goods and
 * protocol_transport, each read and written only through its own getter and setter and null until
 * set. Two field declarations sit after the accessors that use them, which Java allows because
 * field order inside a class does not affect access.
 */
package com.torvomex.nongye.models;

public class AppConfigModel {
    private String jpush_app_key;

    public String getJpush_app_key() {
        return jpush_app_key;
    }

    public void setJpush_app_key(String jpush_app_key) {
        this.jpush_app_key = jpush_app_key;
    }

    public String getCustomer_service_hotline() {
        return customer_service_hotline;
    }

    public void setCustomer_service_hotline(String customer_service_hotline) {
        this.customer_service_hotline = customer_service_hotline;
    }
    private String customer_service_hotline;

    public String getProtocol_goods() {
        return protocol_goods;
    }

    public void setProtocol_goods(String protocol_goods) {
        this.protocol_goods = protocol_goods;
    }

    public String getProtocol_transport() {
        return protocol_transport;
    }

    public void setProtocol_transport(String protocol_transport) {
        this.protocol_transport = protocol_transport;
    }

    private String protocol_goods;
    private String protocol_transport;
}
