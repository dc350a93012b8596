/*
 * A TextView that paints a filled red circle and then draws its own text centred on top, for use
 * as a count badge.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形背景的数字角标（订单数量提示）
 */
public class CircleTextView extends TextView {
    private Paint mCirclePaint;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The same anti-aliased paint is reused for every draw.
        mCirclePaint.setColor(Color.parseColor("#f24230"));
        // Centring matters because the circle is drawn around the view's centre.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the shorter side and sits behind the centred text.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Example: a 40×30 view gets a radius of 15 centred at (20, 15).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        // Calling super after the circle puts the text over it.
        super.onDraw(canvas);
    }
}
