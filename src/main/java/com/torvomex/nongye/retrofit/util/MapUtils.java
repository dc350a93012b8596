/*
 * Builds the common parameter map for API requests. It holds an optional token taken from the
 * application instance, the current time in milliseconds, and an MD5 signature of that time
 * followed by the SIGN string. Both factory methods run identical steps and return a new HashMap
 * on each call.
 */
package com.torvomex.nongye.retrofit.util;

import android.text.TextUtils;

import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.utils.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    public static String SIGN = "SIGN_SALT_PLACEHOLDER";


    public static Map<String, String> createMap() {

        Map<String, String> map = new HashMap<>();

        // The token key is left out entirely when the stored token is null or empty.
        if (!(TextUtils.isEmpty(MyApplication.getInstances().getToken()))) {
            map.put("token", MyApplication.getInstances().getToken());
        }

        // One timestamp feeds both request_time and the signature, so they describe the same
        // moment. For example, time 1000 gives request_time "1000" and a sign computed over "1000"
        // followed by SIGN.
        long currentTime = System.currentTimeMillis();

        map.put("request_time", currentTime + "");
        map.put("sign", MD5Utils.getMD5(currentTime + SIGN));
        return map;
    }

    public static Map<String, String> createMapWithToken() {

        Map<String, String> map = new HashMap<>();

        if (!(TextUtils.isEmpty(MyApplication.getInstances().getToken()))) {
            map.put("token", MyApplication.getInstances().getToken());
        }

        long currentTime = System.currentTimeMillis();

        map.put("request_time", currentTime + "");
        map.put("sign", MD5Utils.getMD5(currentTime + SIGN));
        return map;
    }
}
