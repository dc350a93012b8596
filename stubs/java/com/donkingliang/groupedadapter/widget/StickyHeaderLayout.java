/* Stand-in for the GroupedRecyclerViewAdapter library (not served): a FrameLayout around a RecyclerView
 * with a GroupedRecyclerViewAdapter; when sticky, the header of the group at the top is shown
 * pinned over the list and pushed up by the next group's header. */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private FrameLayout stickyBox;
    private BaseViewHolder stickyHolder;
    private RecyclerView.Adapter<?> holderAdapter;
    private int boundGroup = -1;
    private boolean sticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        updateSticky();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any other child is kept without complaint, and only the first RecyclerView is tracked.
        // The library accepts only one direct child, which must be a RecyclerView, and throws
        // otherwise.
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    updateSticky();
                }
            });
            stickyBox = new FrameLayout(getContext());
            addView(stickyBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateSticky();
    }

    @SuppressWarnings("unchecked")
    private void updateSticky() {
        if (stickyBox == null) return;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        View first = recyclerView.getChildAt(0);
        if (!sticky || !(adapter instanceof GroupedRecyclerViewAdapter) || first == null) {
            stickyBox.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int group = grouped.getGroupPositionForPosition(recyclerView.getChildAdapterPosition(first));
        if (group < 0 || !grouped.hasHeader(group)) {
            stickyBox.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null || holderAdapter != adapter) {
            stickyHolder = grouped.onCreateViewHolder(stickyBox, GroupedRecyclerViewAdapter.TYPE_HEADER);
            holderAdapter = adapter;
            stickyBox.removeAllViews();
            stickyBox.addView(stickyHolder.itemView);
            boundGroup = -1;
        }
        if (group != boundGroup) {
            grouped.onBindHeaderViewHolder(stickyHolder, group);
            boundGroup = group;
        }
        stickyBox.setVisibility(VISIBLE);
        // Pushed up by the next group's header when it reaches the pinned one.
        float offset = 0;
        int next = grouped.getGroupStart(group + 1);
        if (group + 1 < grouped.getGroupCount() && grouped.hasHeader(group + 1)) {
            RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForAdapterPosition(next);
            if (nextHolder != null && nextHolder.itemView.getTop() < stickyBox.getHeight()) {
                offset = nextHolder.itemView.getTop() - stickyBox.getHeight();
            }
        }
        stickyBox.setTranslationY(offset);
    }
}
