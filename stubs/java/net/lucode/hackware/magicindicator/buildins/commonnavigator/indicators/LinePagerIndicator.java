/* Stand-in for the MagicIndicator library (not served): a line along the bottom under the current
 * title, sliding to the next title as the pager scrolls. By default it spans the whole title; in
 * MODE_WRAP_CONTENT it is centred under the title, as wide as the text or as the line width set. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * MagicIndicator also defines MODE_MATCH_EDGE (0) and MODE_EXACTLY (2). In this stub, any mode
     * other than 1 spans the whole title, as MODE_MATCH_EDGE does in the library.
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors;
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    /** Draws over the titles: takes the navigator's size, never sets it (wrap_content stays the titles' height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Paces the line's left edge while it slides. */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    /** Paces the line's right edge while it slides. */
    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    private float left(View title) {
        return mode == MODE_WRAP_CONTENT ? centre(title) - width(title) / 2 : title.getLeft();
    }

    private float right(View title) {
        return mode == MODE_WRAP_CONTENT ? centre(title) + width(title) / 2 : title.getRight();
    }

    private float centre(View title) {
        return (title.getLeft() + title.getRight()) / 2f;
    }

    private float width(View title) {
        // In this stub, a positive line width applies in MODE_WRAP_CONTENT. MagicIndicator ignores
        // the line width in that mode and uses it only in MODE_EXACTLY, centred under the title.
        if (lineWidth > 0) return lineWidth;
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            return text.getPaint().measureText(text.getText().toString());
        }
        return title.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) return;
        int last = titles.size() - 1;
        View current = titles.get(Math.max(0, Math.min(position, last)));
        View next = titles.get(Math.max(0, Math.min(position + 1, last)));
        float l = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(offset);
        float r = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(offset);
        // In this stub, the colour switches by position alone. MagicIndicator blends the current
        // and next position's colours by the scroll offset.
        if (colors != null && !colors.isEmpty()) paint.setColor(colors.get(Math.max(0, position) % colors.size()));
        rect.set(l, getHeight() - lineHeight, r, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
