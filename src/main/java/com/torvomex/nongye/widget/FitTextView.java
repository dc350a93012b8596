/*
 * A single-line TextView that shrinks its text size one pixel at a time until the text fits the
 * width inside the padding, stopping at 8px. The fit runs again on every width or text change,
 * always starting from the size set at construction, so shorter text grows back up to that size.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字放不下时缩小字号，直到放下（最小 8px）
 */
public class FitTextView extends TextView {

    /**
     * The text size from construction, in pixels. fit never changes it, and it is the upper limit
     * for every fit.
     */
    private float maxSize;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
        // The width check only makes sense for one line. With wrapping the text would never
        // overflow sideways.
        setSingleLine();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs during TextView's constructor, before layout. The width is then 0, so fit
        // returns at once.
        fit(getWidth());
    }

    private void fit(int width) {
        int room = width - getPaddingLeft() - getPaddingRight();
        // Returns when there is no room yet, before the first layout, or when no starting size was
        // read.
        if (room <= 0 || maxSize == 0) {
            return;
        }
        // Measures with a copy, so trial sizes never touch the paint used for drawing.
        Paint paint = new Paint(getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        String text = getText().toString();
        // Example: room 100 with a 30px start, where the text measures 120 → steps down to the
        // first size whose width is at most 100. If even 8px overflows, the loop stops at 8.
        while (size > 8 && paint.measureText(text) > room) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Sets the size in pixels, the same unit measureText used.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
