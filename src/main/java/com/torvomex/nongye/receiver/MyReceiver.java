/*
 * A broadcast receiver whose onReceive body is empty, so every broadcast delivered to it is
 * ignored.
 */
package com.torvomex.nongye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
