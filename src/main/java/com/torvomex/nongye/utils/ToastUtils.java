/*
 * A singleton that shows short toasts through the application context, so it can be called where
 * no Activity is available.
 */
package com.torvomex.nongye.utils;

import android.widget.Toast;

import com.torvomex.nongye.base.MyApplication;

/**
 * 吐司提示，使用 Application 的 Context
 */
public class ToastUtils {
    private volatile static ToastUtils instance = null;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void toastShow(String msg) {
        // Each call creates a new toast with LENGTH_SHORT duration.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
