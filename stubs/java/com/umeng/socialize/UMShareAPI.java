/* Stand-in for the Umeng share SDK (not served): plain stand-in. There is no third-party login service here:
 * getPlatformInfo() reports onStart and then, on the main looper, onComplete(platform, 0, the account's
 * fields) when a test has put an account for that platform on the device with setDeviceAccount(),
 * otherwise onError(platform, 0, Throwable). get() also sets DeviceConfig.context to the application context. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> deviceAccounts = new HashMap<SHARE_MEDIA, Map<String, String>>();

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

    /** The account signed in to the platform's app on the stand-in device (input of this stand-in); null removes it. */
    public static synchronized void setDeviceAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            deviceAccounts.remove(platform);
        } else {
            deviceAccounts.put(platform, new HashMap<String, String>(account));
        }
    }

    /**
     * Ignores the result here, unlike the Umeng SDK, which passes it on to the platform's login or
     * share handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account;
        synchronized (UMShareAPI.class) {
            account = deviceAccounts.get(platform);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account != null) {
                    listener.onComplete(platform, 0, new HashMap<String, String>(account));
                    return;
                }
                listener.onError(platform, 0, new Throwable("login service not available"));
            }
        });
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }
}
