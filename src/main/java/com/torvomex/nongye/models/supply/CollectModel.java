/*
 * Holds a single collect status string, null until the setter stores a value; nothing checks what
 * the value contains.
 */
package com.torvomex.nongye.models.supply;

public class CollectModel {

    private String collect_status;

    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }
}
