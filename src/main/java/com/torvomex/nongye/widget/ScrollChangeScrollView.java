/*
 * A ScrollView that, on every scroll change, fades the background of an attached title view and
 * passes the new vertical offset to an optional listener. setupTitleView applies the fade for the
 * current offset at once, so the title matches before any scrolling happens.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView，滚动时顶部标题栏背景由透明渐变为不透明
 */
public class ScrollChangeScrollView extends ScrollView {
    private View mTitleView;
    private OnScrollListener mListener;

    public ScrollChangeScrollView(Context context) {
        this(context, null);
    }

    public ScrollChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public void setListener(OnScrollListener listener) {
        mListener = listener;
    }

    /**
     * The title's background starts transparent and is fully opaque after scrolling the title's
     * own height.
     */
    public void setupTitleView(View titleView) {
        mTitleView = titleView;
        setTitleAlpha(getScrollY());
    }

    private void setTitleAlpha(int scrollY) {
        if (mTitleView == null || mTitleView.getBackground() == null) {
            return;
        }
        // The floor of 1 avoids dividing by zero when the title has not been laid out yet and has
        // height 0.
        int distance = Math.max(1, mTitleView.getHeight());
        // Example: a title 100 pixels high at scrollY 40 gives alpha 102. From 100 onward the
        // alpha stays 255, and negative overscroll counts as 0.
        int alpha = (int) (Math.min(1f, Math.max(0, scrollY) / (float) distance) * 255);
        // mutate keeps the alpha change on this drawable, so other views that share the same
        // background resource are not faded too.
        Drawable background = mTitleView.getBackground().mutate();
        background.setAlpha(alpha);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        setTitleAlpha(t);
        if (mListener != null) {
            mListener.onScroll(t);
        }
    }
}
