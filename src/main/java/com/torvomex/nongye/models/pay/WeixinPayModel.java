/*
 * Holds seven string values from one server response and exposes each through a getter. No field
 * is ever set by this class itself.
 */
package com.torvomex.nongye.models.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Server data; fields are named as the JSON keys.
 */
public class WeixinPayModel {
    private String noncestr;
    private String order_no;
    /**
     * package is a Java keyword and can't be a field name, so the field is named packageX and Gson
     * maps the JSON key package onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
