/*
 * Holds a single collect status as a raw String; nothing is checked or converted.
 */
package com.torvomex.nongye.retrofit.enity;

public class CollectModel {
    private String collect_status;

    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }
}
