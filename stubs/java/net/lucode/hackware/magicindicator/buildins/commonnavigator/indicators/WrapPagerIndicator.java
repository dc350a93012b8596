/* Stand-in for the MagicIndicator library (not served): a rounded fill behind the current
 * title's text, sliding to the next title as the pager scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int horizontalPadding;
    private final int verticalPadding;
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;

    public WrapPagerIndicator(Context context) {
        this(context, null);
    }

    public WrapPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        horizontalPadding = UIUtil.dip2px(context, 10);
        verticalPadding = UIUtil.dip2px(context, 6);
    }

    /** Draws over the titles: takes the navigator's size, never sets it (wrap_content stays the titles' height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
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

    /** Bounds of the title's text plus padding, kept inside the title. */
    private RectF bounds(View title) {
        float cx = (title.getLeft() + title.getRight()) / 2f;
        float cy = (title.getTop() + title.getBottom()) / 2f;
        float w = title.getWidth();
        float h = title.getHeight();
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            w = Math.min(w, text.getPaint().measureText(text.getText().toString()) + 2 * horizontalPadding);
            h = Math.min(h, metrics.descent - metrics.ascent + 2 * verticalPadding);
        }
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) return;
        int last = titles.size() - 1;
        RectF a = bounds(titles.get(Math.max(0, Math.min(position, last))));
        RectF b = bounds(titles.get(Math.max(0, Math.min(position + 1, last))));
        rect.set(a.left + (b.left - a.left) * offset, a.top + (b.top - a.top) * offset,
                a.right + (b.right - a.right) * offset, a.bottom + (b.bottom - a.bottom) * offset);
        // In this stub, the corner radius is always half the fill's height. MagicIndicator's
        // WrapPagerIndicator uses half the height only until a round radius is set.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
    }
}
