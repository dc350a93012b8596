/*
 * Draws a span of text with a horizontal gradient. getSize reports the plain measured width, so
 * layout does not change. draw paints the same characters with a temporary LinearGradient shader
 * and then restores the paint's previous shader.
 */
package com.torvomex.nongye.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 文字横向渐变色Span，从startColor渐变到endColor
 */
public class LinearGradientFontSpan extends ReplacementSpan {
    private int mStartColor;
    private int mEndColor;

    public LinearGradientFontSpan(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm gives the line the paint's own font metrics, so the span neither grows
            // nor shrinks the line height.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The gradient spans exactly the covered text, left to right.
        float width = paint.measureText(text, start, end);
        Shader old = paint.getShader();
        paint.setShader(new LinearGradient(x, 0, x + width, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the line, so the old shader must be put back or the
        // text that follows would also take the gradient.
        paint.setShader(old);
    }
}
