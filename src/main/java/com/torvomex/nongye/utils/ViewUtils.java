/*
 * Screen-size helpers. One is an instance method that asks an Activity's window display, and one
 * is static and reads the display metrics of any Context's resources.
 */
package com.torvomex.nongye.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

/**
 * 屏幕尺寸
 */
public class ViewUtils {
    private volatile static ViewUtils instance = null;

    private ViewUtils() {
    }

    public static ViewUtils getInstance() {
        if (instance == null) {
            synchronized (ViewUtils.class) {
                if (instance == null) {
                    instance = new ViewUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 屏幕宽高（px），x 为宽
     */
    public Point getPoint(Activity activity) {
        Point point = new Point();
        // getSize fills the Point in place: x is the width and y is the height in pixels.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Needs only a Context, so it also works outside an Activity.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
