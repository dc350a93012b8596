/*
 * A percent bar whose radius is half the view height, so both ends are full semicircles. A bar 40
 * pixels high gets a radius of 20.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 两端圆角的支持/不支持占比条
 */
public class PercentCornerView extends PercentView {

    public PercentCornerView(Context context) {
        this(context, null);
    }

    public PercentCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius() {
        return getHeight() / 2f;
    }
}
