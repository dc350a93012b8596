package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.individualCertificationResult; fields are named as the JSON keys.
 */
public class AuthPersonModel {
    /**
     * Read-only. Each field is null when the response omits its key.
     */
    private String check_result;
    private String faren;
    private String id_card;

    public String getCheck_result() {
        return check_result;
    }

    public String getFaren() {
        return faren;
    }

    public String getId_card() {
        return id_card;
    }
}
