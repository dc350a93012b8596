/*
 * Holds the application context from the last init call in a single eagerly created instance, for
 * the short-video screens.
 */
package com.torvomex.nongye.ui.video;

import android.content.Context;

/**
 * 短视频用户管理：保存应用上下文，供短视频模块使用。
 */
public class AlivcLittleUserManager {
    private static final AlivcLittleUserManager INSTANCE = new AlivcLittleUserManager();
    private Context context;

    public static AlivcLittleUserManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context rather than the one passed in, so this process-wide
        // instance never keeps an Activity alive. A null argument throws NullPointerException.
        this.context = context.getApplicationContext();
    }
}
