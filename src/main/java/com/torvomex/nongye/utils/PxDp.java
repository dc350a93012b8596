package com.torvomex.nongye.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class PxDp {

    /**
     * dp 转 px，四舍五入；例如密度 2.0 时 60dp 为 120px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest. At density 1.5, 3dp is 4.5 + 0.5, which
        // gives 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
