/*
 * An ImageView that always measures itself as a square, taking its width from the normal
 * measurement and using that width as its height.
 */
package com.torvomex.nongye.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 固定宽高比 1:1 的 ImageView：高度跟随宽度（积分商品图）
 */
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so that getMeasuredWidth returns this pass's width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The parent's height constraint is ignored, so the view can be taller than the height it
        // was offered.
        setMeasuredDimension(width, width);
    }
}
