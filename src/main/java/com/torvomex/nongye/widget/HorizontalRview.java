/*
 * Keeps horizontal drags inside this list. On touch-down it asks its parent chain not to
 * intercept. On a move whose vertical travel since the down point is larger than its horizontal
 * travel, it lifts that request so an enclosing scroller can take over. mDownX and mDownY carry
 * the down point from one event to the next.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动的RecyclerView，横滑时不让外层的ScrollView/下拉刷新抢走事件
 */
public class HorizontalRview extends RecyclerView {
    private float mDownX, mDownY;

    public HorizontalRview(Context context) {
        this(context, null);
    }

    public HorizontalRview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Set on every down, so each new gesture starts owned by this list. A later move
                // with dy 30 and dx 10 releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical drag is handed back to the parents.
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
