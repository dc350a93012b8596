/*
 * On API 24 and above, this popup resizes its dropdown to run from the anchor's visible bottom
 * edge to the bottom of the screen before it shows. Earlier versions keep the height given to the
 * constructor.
 */
package com.torvomex.nongye.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 筛选弹窗：Android 7.0以上全屏高度的PopupWindow会盖住锚点，这里改为从锚点下方铺到屏幕底部
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a display 1920 pixels tall and an anchor ending at 400 give a popup 1520
            // pixels high.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
