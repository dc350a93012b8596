/*
 * Draws a donut chart. setData stores the slices and the centre label. onDraw fits a circle to the
 * smaller side of the view and sums the slice values, counting negatives as zero. It draws each
 * slice as a pie wedge in its own colour, covers the middle with a white disc 0.6 times the
 * radius, and writes the label there. When the sum is zero it draws a plain grey disc instead of
 * slices.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存占比饼图（环形），中间显示总量
 */
public class PieChartView extends View {
    private List<PieceDataHolder> mData = new ArrayList<>();
    private String mTotal = "";
    private Paint mPiecePaint, mTextPaint, mHolePaint;
    private RectF mRect = new RectF();

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPiecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#212121"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The list is kept by reference; each slice takes its value's share of the sum of all values.
     */
    public void setData(List<PieceDataHolder> data, String total) {
        mData = data == null ? new ArrayList<PieceDataHolder>() : data;
        mTotal = total == null ? "" : total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = size / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = 0;
        for (PieceDataHolder piece : mData) {
            // Negative values count as zero here and in the sweep, so they neither draw nor shrink
            // the other slices.
            sum += Math.max(0, piece.value);
        }
        if (sum <= 0) {
            // No data yet: an empty grey ring.
            mPiecePaint.setColor(Color.parseColor("#eeeeee"));
            canvas.drawCircle(cx, cy, radius, mPiecePaint);
        } else {
            // Slices start at 12 o'clock and go clockwise in list order.
            float start = -90;
            for (PieceDataHolder piece : mData) {
                // Example: values 1, 1 and 2 sum to 4 and sweep 90, 90 and 180 degrees.
                float sweep = Math.max(0, piece.value) / sum * 360f;
                mPiecePaint.setColor(piece.color);
                canvas.drawArc(mRect, start, sweep, true, mPiecePaint);
                start += sweep;
            }
        }
        // The white disc turns the wedges into a ring whose band is 0.4 of the radius wide.
        canvas.drawCircle(cx, cy, radius * 0.6f, mHolePaint);
        mTextPaint.setTextSize(radius * 0.25f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mTotal, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    /**
     * 一块饼的数据：数值、颜色、名称
     */
    public static class PieceDataHolder {
        /**
         * onDraw reads value directly as the slice's weight and color as its fill.
         */
        private float value;
        private int color;
        private String marker;

        public PieceDataHolder(float value, int color, String marker) {
            this.value = value;
            this.color = color;
            this.marker = marker;
        }
    }
}
