/*
 * A RelativeLayout whose children are clipped to a rounded rectangle. setRound stores the radius
 * and redraws. dispatchDraw rebuilds the path at the current size and clips only the child drawing
 * to it.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角RelativeLayout，子控件按圆角裁剪
 */
public class CornersRelative extends RelativeLayout {
    /**
     * Starts at 0, which gives square corners until setRound is called.
     */
    private float mRound;
    private Path mPath = new Path();
    private RectF mRect = new RectF();

    public CornersRelative(Context context) {
        this(context, null);
    }

    public CornersRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Corner radius in px. A radius larger than half the height gives round ends.
     */
    public void setRound(int round) {
        mRound = round;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // Example: round 50 on a 200×60 view clamps to 30, giving fully round ends. On a 40×100
        // view it clamps to 20.
        float r = Math.min(mRound, Math.min(getWidth(), getHeight()) / 2f);
        mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        int save = canvas.save();
        // The clip covers only the children drawn by the super call, and restoreToCount removes it
        // afterwards.
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
