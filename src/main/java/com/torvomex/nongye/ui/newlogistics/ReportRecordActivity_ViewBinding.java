/*
 * Binds ReportRecordActivity's title bar, tab indicator and pager to its fields by id, and hooks
 * the back layout's click to onViewClicked. unbind clears those fields and the click listener. It
 * may be called only once, because the target is nulled on the first call.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReportRecordActivity_ViewBinding implements Unbinder {
    private ReportRecordActivity target;

    /**
     * Held so that unbind can detach the listener set on it.
     */
    private View viewTopBack;

    @UiThread
    public ReportRecordActivity_ViewBinding(ReportRecordActivity target) {
        // Uses the decor view as the root, so setContentView must already have run, as it does in
        // onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportRecordActivity_ViewBinding(final ReportRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and fails with the field name
        // otherwise.
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        viewTopBack = view;
        // Repeat taps in quick succession are ignored, so finish runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind call throw the exception above.
        this.target = null;

        target.topBack = null;
        target.tvTitle = null;
        target.viewTopline = null;
        target.magicIndicator = null;
        target.viewpager = null;

        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
    }
}
