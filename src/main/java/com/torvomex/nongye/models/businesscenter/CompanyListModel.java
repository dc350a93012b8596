package com.torvomex.nongye.models.businesscenter;

/**
 * Server data of Api.getCompanyList; fields are named as the JSON keys.
 */
public class CompanyListModel {
    /**
     * id stays text, so compare it with equals.
     */
    private String comname;
    private String id;

    public String getComname() {
        return comname;
    }

    public String getId() {
        return id;
    }
}
