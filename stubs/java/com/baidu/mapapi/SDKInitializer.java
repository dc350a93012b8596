/* Stand-in for the Baidu map SDK's SDKInitializer (not served): plain stand-in; it keeps the
 * application context, nothing else. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
