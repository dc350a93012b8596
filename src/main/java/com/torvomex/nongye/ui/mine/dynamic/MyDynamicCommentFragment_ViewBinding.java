/*
 * Links the comment fragment's annotated fields and click handler to the views in its inflated
 * layout, and undoes those links in unbind. The constructor looks up each required id and assigns
 * it to the fragment. It wires the two text buttons to onViewClicked. unbind clears the fields and
 * the listeners, and can run only once.
 */
package com.torvomex.nongye.ui.mine.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class MyDynamicCommentFragment_ViewBinding implements Unbinder {
    private MyDynamicCommentFragment target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners.
     */
    private View tvClearAllView;
    private View tvDeleteView;

    @UiThread
    public MyDynamicCommentFragment_ViewBinding(final MyDynamicCommentFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, so every bound id has to exist in
        // fragment_my_dynamic_comment.
        view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onViewClicked'");
        target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
        tvClearAllView = view;
        // Both buttons forward to the same onViewClicked, which tells them apart by view id; the
        // debouncing listener drops repeat clicks that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDynamicCommentFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields become null here, so fragment code that runs later, such as the
        // delayed refresh, has to check them.
        target.tvClearAll = null;
        target.tvDelete = null;
        target.cardview = null;
        target.recyclerView = null;
        target.swipeContainer = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        tvClearAllView.setOnClickListener(null);
        tvClearAllView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
