/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in demo's utilities. Shows a short toast. */
package com.aliyun.video.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
