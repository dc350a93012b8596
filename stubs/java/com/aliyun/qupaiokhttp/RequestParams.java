/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in of its HTTP helper. Form fields of a request. */
package com.aliyun.qupaiokhttp;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    final List<String[]> formFields = new ArrayList<String[]>();

    public void addFormDataPart(String key, String value) {
        formFields.add(new String[]{key, value});
    }
}
