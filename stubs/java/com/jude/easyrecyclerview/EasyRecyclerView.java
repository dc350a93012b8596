/* Stand-in for the EasyRecyclerView library (not served): a FrameLayout holding a RecyclerView in a
 * SwipeRefreshLayout, a progress view and an empty view, switched by the adapter's data. Written
 * from the app's calls; the progress and empty views are made in code. */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout swipe;
    private RecyclerView recycler;
    private ProgressBar progress;
    private TextView empty;
    private RecyclerView.Adapter<?> adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        swipe = new WrapSwipeLayout(context, recycler);
        swipe.addView(recycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setEnabled(false); // pull-to-refresh only once a listener is set
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        empty = new TextView(context);
        empty.setText("暂无数据");
        empty.setVisibility(GONE);
        addView(empty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipe;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recycler.scrollToPosition(position);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    /** Shows the list at once; it turns to the empty view when the adapter later reports no items. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        show(recycler);
    }

    /** Shows the progress view until the adapter reports items, or the empty view if it reports none. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        // Counts header rows as items; for a RecyclerArrayAdapter the library counts only data
        // items, so headers alone show the progress view there.
        show(adapter.getItemCount() > 0 ? recycler : progress);
    }

    /** Drops the adapter. */
    public void clear() {
        attach(null);
        show(recycler);
    }

    public void showEmpty() {
        show(empty);
    }

    private void attach(RecyclerView.Adapter<?> newAdapter) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        recycler.setAdapter(newAdapter);
        if (newAdapter != null) newAdapter.registerAdapterDataObserver(observer);
    }

    private void update() {
        swipe.setRefreshing(false);
        // Headers alone keep the list shown here; for a RecyclerArrayAdapter the library checks
        // getCount, so no data shows the empty view.
        show(adapter != null && adapter.getItemCount() > 0 ? recycler : empty);
    }

    private void show(View view) {
        recycler.setVisibility(view == recycler ? VISIBLE : INVISIBLE);
        progress.setVisibility(view == progress ? VISIBLE : GONE);
        empty.setVisibility(view == empty ? VISIBLE : GONE);
    }

    /** A SwipeRefreshLayout that takes the list's own size when the parent does not fix it
     * (a list inside a scroll view or another list). */
    private static class WrapSwipeLayout extends SwipeRefreshLayout {
        private final View target;

        WrapSwipeLayout(Context context, View target) {
            super(context);
            this.target = target;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                    || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                target.measure(widthMeasureSpec, heightMeasureSpec);
                widthMeasureSpec = exact(widthMeasureSpec, target.getMeasuredWidth());
                heightMeasureSpec = exact(heightMeasureSpec, target.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private static int exact(int spec, int measured) {
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.EXACTLY) return spec;
            int size = mode == MeasureSpec.AT_MOST ? Math.min(measured, MeasureSpec.getSize(spec)) : measured;
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
    }
}
