/*
 * Keeps dividers only between grid cells by overriding the two hooks. Only the shared edges of
 * neighbouring cells get space and paint.
 */
package com.torvomex.nongye.widget;

import android.content.Context;

/**
 * 网格分割线，只画在格子之间：最后一列不画右边，最后一行不画下边
 */
public class DividerGridItemDecoration2 extends DividerGridItemDecoration {

    public DividerGridItemDecoration2(Context context, int dividerHeight, int dividerColor) {
        super(context, dividerHeight, dividerColor);
    }

    @Override
    protected boolean hasRight(int position, int spanCount, int itemCount) {
        // Example: with 3 columns, positions 2, 5 and 8 end a row and get no right divider.
        return spanCount > 1 && (position + 1) % spanCount != 0;
    }

    @Override
    protected boolean hasBottom(int position, int spanCount, int itemCount) {
        // Items of the last row are those from the last multiple of spanCount on.
        int lastRowStart = itemCount - ((itemCount % spanCount == 0) ? spanCount : itemCount % spanCount);
        // Example: 7 items in 3 columns give lastRowStart 6, so 0–5 get a bottom divider. With 6
        // items it is 3.
        return position < lastRowStart;
    }
}
