/*
 * Static helpers that read OS build fields, this app's package version and a device identifier.
 * All of them use the application context from MyApplication, so none needs an Activity.
 */
package com.torvomex.nongye.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.torvomex.nongye.base.MyApplication;

/**
 * 设备与应用信息（登录、注册时上报）
 */
public class SystemUtil {

    /**
     * 系统版本，如 "9"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 应用版本名
     */
    public static String getLocalVersionName() {
        PackageInfo info = getPackageInfo();
        // getPackageInfo returns null when the package lookup fails, and the version then becomes
        // "".
        return info == null ? "" : info.versionName;
    }

    /**
     * 应用版本号（数字）
     */
    public static String getLocalVersion() {
        PackageInfo info = getPackageInfo();
        // versionCode is an int and is returned as text, for example 12 becomes "12".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * 手机的唯一标识：IMEI；系统不给应用读 IMEI 时（无权限或 Android 10 起）用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context = MyApplication.getContext();
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // A denied phone-state read is treated like an empty id, so the code goes on to the
            // fallback below.
            id = null;
        }
        // Covers a null or empty IMEI from any cause: no telephony service, a denied permission,
        // or an empty reply.
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Returns "" instead of null when even ANDROID_ID is missing, so callers always get a
        // string.
        return id == null ? "" : id;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
