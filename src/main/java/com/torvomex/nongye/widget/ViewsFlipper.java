/*
 * A ViewFlipper whose children come from an adapter and whose in and out slides depend on an
 * orientation. The constructor sets vertical by default. Flipping itself is left to ViewFlipper;
 * this class only fills the children and sets the two 500 ms translate animations.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * 由Adapter提供子View的ViewFlipper，可设置竖向或横向滚动
 */
public class ViewsFlipper extends ViewFlipper {
    private static final int ANIM_DURATION = 500;

    public ViewsFlipper(Context context) {
        this(context, null);
    }

    public ViewsFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Replaces the children with one view per adapter item, in order.
     */
    public void setAdapter(BaseAdapter adapter) {
        // Old children are dropped first, so a second call does not append after them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every view is created fresh with no recycled view, so all the adapter's views exist
            // at once.
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * LinearLayout.VERTICAL: the next view comes up from below; otherwise it comes in from the
     * right.
     */
    public void setOrientation(int orientation) {
        boolean vertical = orientation == LinearLayout.VERTICAL;
        // Vertical: the next view moves from one height below to 0. Horizontal: it moves from one
        // width to the right to 0.
        setInAnimation(slide(vertical ? 0 : 1, 0, vertical ? 1 : 0, 0));
        // The outgoing view moves up by its own height or left by its own width, away from the
        // side the next view enters from.
        setOutAnimation(slide(0, vertical ? 0 : -1, 0, vertical ? -1 : 0));
    }

    private Animation slide(float fromX, float toX, float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
