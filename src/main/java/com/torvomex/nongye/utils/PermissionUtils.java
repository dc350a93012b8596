/*
 * Checks runtime permissions against the application context, so it works without an Activity. It
 * uses a lazily created, double-checked single instance.
 */
package com.torvomex.nongye.utils;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.torvomex.nongye.base.MyApplication;

/**
 * 运行时权限检查
 */
public class PermissionUtils {
    private volatile static PermissionUtils instance = null;

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) {
                    instance = new PermissionUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 只要有一个权限没授予就返回 true
     */
    public boolean lacksPermissions(String... permissions) {
        // With no permissions passed, the loop never runs and the method returns false.
        for (String permission : permissions) {
            // Each permission is compared with PERMISSION_DENIED, and the method returns at the
            // first one that is denied.
            if (ContextCompat.checkSelfPermission(MyApplication.getContext(), permission)
                    == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
