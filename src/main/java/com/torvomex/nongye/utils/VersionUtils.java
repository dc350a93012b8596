/*
 * A singleton that reads this app's versionName and versionCode from the PackageManager using the
 * caller's context.
 */
package com.torvomex.nongye.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本应用的版本名与版本号（设置页显示、检查更新）
 */
public class VersionUtils {
    private volatile static VersionUtils instance = null;

    private VersionUtils() {
    }

    public static VersionUtils getInstance() {
        if (instance == null) {
            synchronized (VersionUtils.class) {
                if (instance == null) {
                    instance = new VersionUtils();
                }
            }
        }
        return instance;
    }

    public String getVersionName(Context context) {
        try {
            // Looks up the app's own package, with no extra flags.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails the name is "", matching SystemUtil.getLocalVersionName.
            return "";
        }
    }

    /**
     * 取不到时为 0，所以服务器的任何新版本都比它大
     */
    public int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
