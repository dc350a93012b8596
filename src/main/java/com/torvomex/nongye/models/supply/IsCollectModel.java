package com.torvomex.nongye.models.supply;

/**
 * Server data of Api.iscollect; fields are named as the JSON keys.
 */
public class IsCollectModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
