/*
 * Draws a horizontal two-colour ratio bar. setRate clamps the left share and setColor sets the
 * three paints and the label; both trigger a redraw. onDraw fills the whole bar in the right
 * colour, then clips to the left share and redraws the same shape in the left colour. Both colours
 * therefore follow the one outline whose corner radius comes from getRadius, which subclasses
 * override.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支持/不支持占比条：左边支持色，右边不支持色，分界处写PK文字
 */
public class PercentView extends View {
    protected Paint mLeftPaint, mRightPaint, mTextPaint;
    protected String mText = "";
    /**
     * Share of the left (support) colour, 0 to 1.
     */
    protected float mRate = 0.5f;
    protected RectF mRect = new RectF();

    public PercentView(Context context) {
        this(context, null);
    }

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftPaint.setColor(Color.RED);
        mRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRightPaint.setColor(Color.BLUE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setColor(int leftColor, int rightColor, int textColor, String text) {
        mLeftPaint.setColor(leftColor);
        mRightPaint.setColor(rightColor);
        mTextPaint.setColor(textColor);
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setRate(float rate) {
        // Out-of-range input is clamped: 1.3 becomes 1 and -0.2 becomes 0.
        mRate = Math.max(0f, Math.min(1f, rate));
        invalidate();
    }

    /**
     * Corner radius of the bar ends; the plain bar is square.
     */
    protected float getRadius() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float split = w * mRate;
        float r = getRadius();
        // The right colour fills the whole bar, then the left colour covers its share.
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mRightPaint);
        if (split > 0) {
            int save = canvas.save();
            // Clipping, instead of drawing a shorter rectangle, keeps the left end rounded while
            // the edge at the split stays straight.
            canvas.clipRect(0, 0, split, h);
            canvas.drawRoundRect(mRect, r, r, mLeftPaint);
            canvas.restoreToCount(save);
        }
        // The text marks the split only while both sides show.
        if (mRate > 0 && mRate < 1 && mText.length() > 0) {
            mTextPaint.setTextSize(h * 0.7f);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Centres the label on the split but keeps it inside the bar. On a bar 200 wide with a
            // label 40 wide and rate 0.05, split is 10 and x is raised to 20.
            float x = Math.max(mTextPaint.measureText(mText) / 2, Math.min(split, w - mTextPaint.measureText(mText) / 2));
            // Subtracting half of ascent plus descent centres the glyphs vertically on h/2.
            canvas.drawText(mText, x, h / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
