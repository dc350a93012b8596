package com.torvomex.nongye.models.pay;

import java.util.Map;

/**
 * Alipay result map read into its resultStatus and result entries.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Only the two named entries are read. Missing keys leave null fields, and a null map throws
     * NullPointerException here.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
