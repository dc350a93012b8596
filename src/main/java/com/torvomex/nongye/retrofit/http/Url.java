package com.torvomex.nongye.retrofit.http;

import com.torvomex.nongye.base.MyApplication;

public class Url {

    public static String BASE_URL = "";


    public static String getBaseUrl() {
        if (MyApplication.isApkInDebug(MyApplication.getContext())) {
            BASE_URL = "http://api.farm-portal.example/";
        } else
            BASE_URL = "http://api.farm-portal.example/";
        return BASE_URL;
    }

    public static String getImgBaseUrl() {
        if (MyApplication.isApkInDebug(MyApplication.getContext())) {
            BASE_URL = "http://api.farm-portal.example/";
        } else
            BASE_URL = "http://api.farm-portal.example/uploads/";
        return BASE_URL;
    }


}
