package com.torvomex.nongye.models.lnhy;

/**
 * Server data of Api.switchGoods; fields are named as the JSON keys.
 */
public class SwitchModel {
    /**
     * Only this key is mapped from the switch response; any other key is dropped, and a missing
     * one leaves null.
     */
    private String goods_status;

    public String getGoods_status() {
        return goods_status;
    }
}
