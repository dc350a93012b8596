/*
 * Draws dividers between RecyclerView items. getItemOffsets reserves dividerHeight pixels to the
 * right and below each item, and onDraw paints those strips in dividerColor. Both ask the same
 * hasRight and hasBottom hooks, so what is reserved and what is painted stay in step. Subclasses
 * change the layout by overriding only those two hooks. The span count comes from a
 * GridLayoutManager or StaggeredGridLayoutManager, and any other layout manager counts as one
 * column.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格/列表分割线：每个条目右边和下边留出dividerHeight像素并画成dividerColor
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    /**
     * In pixels. It is used both as the width of the right strip and as the height of the bottom
     * strip.
     */
    private int mDividerHeight;

    /**
     * 1px浅灰色分割线
     */
    public DividerGridItemDecoration(Context context) {
        // The color is ARGB with full alpha.
        this(context, 1, 0xffdfdfdf);
    }

    public DividerGridItemDecoration(Context context, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // Linear lists and a missing layout manager count as one column, so hasRight in this class
        // returns false for them.
        return 1;
    }

    /**
     * A plain list has no right divider; grid cells have one.
     */
    protected boolean hasRight(int position, int spanCount, int itemCount) {
        return spanCount > 1;
    }

    /**
     * Every item gets a bottom divider here, including the last one.
     */
    protected boolean hasBottom(int position, int spanCount, int itemCount) {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        // Example: dividerHeight 2 on a 3-column grid gives each cell 0 left, 0 top, 2 right and 2
        // bottom.
        outRect.set(0, 0, hasRight(position, spanCount, itemCount) ? mDividerHeight : 0,
                hasBottom(position, spanCount, itemCount) ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws only the children that are currently attached, so the loop costs about one visible
        // screen of items.
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Measured from the margin edge, so the strip fills exactly the space getItemOffsets
            // added outside the margins.
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (hasRight(position, spanCount, itemCount)) {
                // The right strip runs from the top margin down past the bottom by dividerHeight,
                // so it meets the bottom strip and fills the corner.
                c.drawRect(right, child.getTop() - params.topMargin, right + mDividerHeight, bottom + mDividerHeight, mPaint);
            }
            if (hasBottom(position, spanCount, itemCount)) {
                // The bottom strip reaches right + dividerHeight, so the two strips overlap in the
                // corner square.
                c.drawRect(child.getLeft() - params.leftMargin, bottom, right + mDividerHeight, bottom + mDividerHeight, mPaint);
            }
        }
    }
}
