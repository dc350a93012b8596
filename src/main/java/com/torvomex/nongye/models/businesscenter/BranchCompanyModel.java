/*
 * Carries one branch company as the server sends it. It has getters and no setters, so its values
 * come only from deserialization. Being Serializable lets it travel as the "model" intent extra
 * that AddBranchCompanyActivity reads to prefill its edit form.
 */
package com.torvomex.nongye.models.businesscenter;

import java.io.Serializable;

/**
 * Server data of Api.getBranchCompany; fields are named as the JSON keys.
 */
public class BranchCompanyModel implements Serializable {
    private String comname;
    private String create_time;
    private String id;
    private String legal_representative;
    private String mobile;
    /**
     * Kept as text; the edit screen treats "0" as disabled and any other value, null included, as
     * enabled.
     */
    private String status;
    private String status_text;
    private String status_text_color;

    public String getComname() {
        return comname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getLegal_representative() {
        return legal_representative;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus_text_color() {
        return status_text_color;
    }
}
