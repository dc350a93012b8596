/*
 * Read-only record of one receiving address. It holds contact, province, city, district and street
 * text as Strings with getters only, and its field names follow the response keys through Gson.
 */
package com.torvomex.nongye.models;

import com.google.gson.annotations.SerializedName;

/**
 * Server data of Api.receive_address_details, receive_address_list; fields are named as the JSON
 * keys.
 */
public class MyReceiveAddressModel {
    private String address;
    private String city;
    private String contact_name;
    private String contact_phone;
    /**
     * default is a Java keyword, so the field cannot use that name. The Gson annotation maps the
     * key default onto defaultX, and without the annotation this field would stay null.
     */
    @SerializedName("default")
    private String defaultX;
    private String distract;
    private String id;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public String getDistract() {
        return distract;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }
}
