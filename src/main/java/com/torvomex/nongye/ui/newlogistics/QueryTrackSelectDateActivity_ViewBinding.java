/*
 * Connects the date-picking popup activity's views to its fields and sends clicks on four of them
 * (close icon, both date rows, confirm text) to the activity's single onViewClicked handler. The
 * constructor looks up each view by id, stores it on the activity and keeps a private reference to
 * every clickable view. unbind reverses this by clearing the activity's fields and detaching those
 * listeners. Build it only after the activity's content view is set, and call unbind at most once.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class QueryTrackSelectDateActivity_ViewBinding implements Unbinder {
    private QueryTrackSelectDateActivity target;

    private View ivPopCloseView;
    private View rlChooseDate1View;
    private View rlChooseDate2View;
    private View tvConfirmView;

    @UiThread
    public QueryTrackSelectDateActivity_ViewBinding(QueryTrackSelectDateActivity target) {
        // Searches the window's decor view, so setContentView must already have run or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryTrackSelectDateActivity_ViewBinding(final QueryTrackSelectDateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before assigning it, so a
        // layout change to another widget type fails here instead of at first use.
        target.ivPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
        // Kept so unbind can remove the listener later without a second lookup.
        ivPopCloseView = view;
        // The debouncing listener drops rapid repeat taps, then forwards the tapped view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast; no private reference is kept
        // because unbind has no listener to remove from them.
        target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
        target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
        target.tvCarCate1 = Utils.findRequiredViewAsType(source, R.id.tv_car_cate1, "field 'tvCarCate1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_date1, "field 'rlChooseDate1' and method 'onViewClicked'");
        target.rlChooseDate1 = Utils.castView(view, R.id.rl_choose_date1, "field 'rlChooseDate1'", RelativeLayout.class);
        rlChooseDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
        target.tvCarDate2 = Utils.findRequiredViewAsType(source, R.id.tv_car_date2, "field 'tvCarDate2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_date2, "field 'rlChooseDate2' and method 'onViewClicked'");
        target.rlChooseDate2 = Utils.castView(view, R.id.rl_choose_date2, "field 'rlChooseDate2'", RelativeLayout.class);
        rlChooseDate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override

    @CallSuper
    public void unbind() {
        QueryTrackSelectDateActivity target = this.target;
        // A second unbind finds target already null and throws, so the whole method runs once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding no longer points at the activity even if
        // a later step fails.
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbinding; code that
        // touches them afterwards gets a NullPointerException.
        target.ivPopClose = null;
        target.tvPopTitle = null;
        target.ivNext1 = null;
        target.tvCarCate1 = null;
        target.rlChooseDate1 = null;
        target.ivNext2 = null;
        target.tvCarDate2 = null;
        target.rlChooseDate2 = null;
        target.tvConfirm = null;

        // Each listener captures the activity, so it is removed before the reference is dropped.
        ivPopCloseView.setOnClickListener(null);
        ivPopCloseView = null;
        rlChooseDate1View.setOnClickListener(null);
        rlChooseDate1View = null;
        rlChooseDate2View.setOnClickListener(null);
        rlChooseDate2View = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
