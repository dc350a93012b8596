/*
 * Builds the server base URLs for API and image requests. Each getter picks a host from the debug
 * state that MyApplication reports. The JVM system property named by SERVER_PROPERTY can override
 * that host. The result is written into the shared static BASE_URL before it is returned, so the
 * field holds whatever the last getter produced.
 */
package com.torvomex.nongye.retrofit.http;

import com.torvomex.nongye.base.MyApplication;

public class Url {

    public static String BASE_URL = "";
    /** 系统属性：服务器地址（如 http://127.0.0.1:8080/），未设置时用下面给定的地址 */
    public static final String SERVER_PROPERTY = "nongye.server.url";

    /**
     * Returns the system property's value when it is set, otherwise the host passed in.
     */
    private static String server(String host) {
        return System.getProperty(SERVER_PROPERTY, host);
    }


    public static String getBaseUrl() {
        if (MyApplication.isApkInDebug(MyApplication.getContext())) {
            BASE_URL = server("http://api.farm-portal.example/");
        } else
            BASE_URL = server("http://api.farm-portal.example/");
        return BASE_URL;
    }

    public static String getImgBaseUrl() {
        if (MyApplication.isApkInDebug(MyApplication.getContext())) {
            BASE_URL = server("http://api.farm-portal.example/");
        } else
            BASE_URL = server("http://api.farm-portal.example/") + "uploads/";
        return BASE_URL;
    }


}
