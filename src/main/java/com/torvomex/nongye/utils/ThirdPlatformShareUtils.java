/*
 * A singleton that forwards to ShareManager's singleton. initShare builds the board and share
 * opens it, so calls from different screens use the same board, and initShare must run before
 * share.
 */
package com.torvomex.nongye.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 第三方平台分享：与 ShareManager 同一个分享面板
 */
public class ThirdPlatformShareUtils {
    private volatile static ThirdPlatformShareUtils instance = null;

    private ThirdPlatformShareUtils() {
    }

    public static ThirdPlatformShareUtils getInstance() {
        if (instance == null) {
            synchronized (ThirdPlatformShareUtils.class) {
                if (instance == null) {
                    instance = new ThirdPlatformShareUtils();
                }
            }
        }
        return instance;
    }

    public void initShare(Activity activity, String url, String title, String des) {
        ShareManager.getInstance().init(activity, url, title, des);
    }

    /**
     * 打开分享面板；context 为发起分享的页面
     */
    public void share(Context context) {
        // The context argument is not used. The board opened is whichever one the last initShare
        // built.
        ShareManager.getInstance().share();
    }
}
