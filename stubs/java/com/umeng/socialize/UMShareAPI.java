/* Stand-in for the Umeng share SDK (not served): plain stand-in. There is no third-party login service here:
 * getPlatformInfo() reports onStart and then onError(platform, 0, Throwable) on the main looper.
 * get() also sets DeviceConfig.context to the application context. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

public class UMShareAPI {
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        DeviceConfig.context = context.getApplicationContext();
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 0, new Throwable("login service not available"));
            }
        });
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }
}
