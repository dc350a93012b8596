/*
 * Calls onLoadMoreData when a scroll comes to rest with the last item fully visible, but only if
 * the last movement was toward the end of the list. onScrolled records the direction of each move,
 * and onScrollStateChanged checks it when the state becomes idle.
 */
package com.torvomex.nongye.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表上拉到底部时加载更多
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    // 是否正在向上滑动
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Fires once the list stops with its last item fully shown after an upward swipe.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            // A partly visible last item does not count, so loading starts only once it is fully
            // on screen.
            int lastItemPosition = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            int itemCount = manager.getItemCount();
            // Requiring upward sliding keeps a scroll back toward the top that ends at the bottom
            // item from loading again.
            if (lastItemPosition == itemCount - 1 && isSlidingUpward) {
                onLoadMoreData();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positive dy means the content moved toward the end. Each callback overwrites the flag,
        // so only the last movement before idle counts.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多数据
     */
    public abstract void onLoadMoreData();
}
