/*
 * Draws a ring progress indicator. setMtextRate keeps the given text as the centre label and
 * parses the number in it into a fraction from 0 to 1. setProgressColor recolours both the arc and
 * the text. onDraw sizes everything from the smaller side of the view: a grey full ring, a
 * progress arc from 12 o'clock clockwise over that fraction, and the label centred inside.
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
 * 行情情绪圆环：按百分比画进度弧，中间写百分比文字
 */
public class SaleAnalyseCircleView extends View {
    private Paint mBgPaint, mProgressPaint, mTextPaint;
    private String mTextRate = "0%";
    private float mRate;
    private RectF mRect = new RectF();

    public SaleAnalyseCircleView(Context context) {
        this(context, null);
    }

    public SaleAnalyseCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(Color.parseColor("#eeeeee"));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.RED);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.RED);
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Takes text like "35%" or "35.5%"; the number before the % sign sets the arc. Text that is
     * not a number draws an empty arc.
     */
    public void setMtextRate(String textRate) {
        mTextRate = textRate == null ? "" : textRate;
        try {
            // Example: "35.5%" becomes "35.5" and then 0.355. An empty string throws and falls to
            // 0.
            mRate = Float.parseFloat(mTextRate.replace("%", "").trim()) / 100f;
        } catch (NumberFormatException e) {
            mRate = 0;
        }
        // Values such as "150%" or "-20%" are clamped to 1 and 0, so the arc never passes a full
        // turn or runs backwards.
        mRate = Math.max(0f, Math.min(1f, mRate));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        // A stroke is centred on its path, so subtracting the stroke width keeps the whole ring
        // inside the view. A side of 100 pixels gives a stroke of 10 and a radius of 45.
        float radius = (size - stroke) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mBgPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mBgPaint);
        canvas.drawArc(mRect, -90, mRate * 360f, false, mProgressPaint);
        // The text size follows the view at a fifth of the smaller side, so the label scales with
        // the ring.
        mTextPaint.setTextSize(size / 5f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mTextRate, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
