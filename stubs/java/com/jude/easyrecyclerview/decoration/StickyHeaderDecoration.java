/* Stand-in for the EasyRecyclerView library (not served): group headers drawn above the first row of
 * each group (rows with the same header id); the header of the top group stays pinned until the next
 * group's header pushes it up. Written from the app's calls. */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface IStickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
        /** Rows with the same id share one header. */
        long getHeaderId(int position);

        T onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(T viewholder, int position);
    }

    private final IStickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    private boolean includeHeader = true;

    public StickyHeaderDecoration(IStickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** false: positions given to the header adapter leave out the list adapter's header rows, which
     * get no group header. */
    public void setIncludeHeader(boolean includeHeader) {
        this.includeHeader = includeHeader;
    }

    /** Position in the header adapter's terms, or -1 for rows it does not cover. */
    private int headerPosition(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> listAdapter = parent.getAdapter();
        if (listAdapter == null || position == RecyclerView.NO_POSITION) return -1;
        if (listAdapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> array = (RecyclerArrayAdapter<?>) listAdapter;
            int p = position - array.getHeaderCount();
            if (p >= array.getCount()) return -1;
            if (includeHeader) return position;
            return p;
        }
        return position < listAdapter.getItemCount() ? position : -1;
    }

    private boolean startsGroup(int p) {
        return p == 0 || adapter.getHeaderId(p) != adapter.getHeaderId(p - 1);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int p) {
        long id = adapter.getHeaderId(p);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, p);
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int p = headerPosition(parent, parent.getChildAdapterPosition(view));
        if (p >= 0 && startsGroup(p)) outRect.top = header(parent, p).getHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int p = headerPosition(parent, parent.getChildAdapterPosition(child));
            if (p < 0 || (i > 0 && !startsGroup(p))) continue;
            View header = header(parent, p);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // Pinned at the top, pushed up by the next group's header when it arrives.
                top = Math.max(0, top);
                long id = adapter.getHeaderId(p);
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int q = headerPosition(parent, parent.getChildAdapterPosition(next));
                    if (q >= 0 && startsGroup(q) && adapter.getHeaderId(q) != id) {
                        int nextTop = next.getTop() - header(parent, q).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
