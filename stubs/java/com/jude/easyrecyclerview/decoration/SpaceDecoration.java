/* Stand-in for the EasyRecyclerView library (not served): even spacing between the data items of a
 * vertical list or grid, optionally also on the outer edges, above the first row and around headers
 * and the footer. Written from the app's calls. */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Splits the space evenly across grid columns so that every item keeps the same width. For
 * example, with space 12 and three columns, the left/right offsets are 12/4, 8/8 and 4/12 when
 * edge padding is on, and 0/8, 4/4 and 8/0 when it is off. Data rows get space below them, and the
 * first row also gets space above when paddingStart is on.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        if (adapter == null || position == RecyclerView.NO_POSITION) return;
        int headers = 0;
        int count = adapter.getItemCount();
        if (adapter instanceof RecyclerArrayAdapter) {
            headers = ((RecyclerArrayAdapter<?>) adapter).getHeaderCount();
            count = ((RecyclerArrayAdapter<?>) adapter).getCount();
        }
        int p = position - headers;
        if (p < 0 || p >= count) {
            if (paddingHeaderFooter) {
                int side = paddingEdgeSide ? space : 0;
                outRect.set(side, 0, side, space);
            }
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        if (spanIndex < 0) spanIndex = 0; // not yet placed in a column
        // Each column gives up an equal share so every item keeps the same width.
        if (paddingEdgeSide) {
            outRect.left = space - spanIndex * space / spanCount;
            outRect.right = (spanIndex + 1) * space / spanCount;
        } else {
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - (spanIndex + 1) * space / spanCount;
        }
        if (p < spanCount && paddingStart) outRect.top = space;
        outRect.bottom = space;
    }
}
