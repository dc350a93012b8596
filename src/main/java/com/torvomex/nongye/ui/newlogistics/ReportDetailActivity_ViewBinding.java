/*
 * Binds the views of ReportDetailActivity's layout to its fields and wires its back button, then
 * clears them again on unbind. The constructors look up each view by id under a root view, store
 * it on the target, and keep the back view so that unbind can remove its click listener. unbind
 * may be called at most once. After it runs, the target's view fields are null and this object
 * holds no references.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private ReportDetailActivity target;

    /**
     * Kept only so that unbind can detach the click listener installed on it.
     */
    private View viewTopBack;

    @UiThread
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
        // With only an activity, the window's decor view is the root for every id lookup, so every
        // id must already be in the content view when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id is under source. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        viewTopBack = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A plain View lookup with no cast, used for divider lines that need no specific type.
        target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.tvBeReport = Utils.findRequiredViewAsType(source, R.id.tv_be_report, "field 'tvBeReport'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails with the exception above instead of
        // running again.
        this.target = null;

        target.topBack = null;
        target.tvTitle = null;
        target.viewTopline = null;
        target.tvReport = null;
        target.tvBeReport = null;
        target.tvTime = null;
        target.tvContent = null;
        target.easyrecyclerview = null;
        target.ivLeft = null;
        target.viewLine1 = null;
        target.ivCenter = null;
        target.viewLine2 = null;
        target.ivRight = null;
        target.llTop = null;
        target.tvNameTip = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
    }
}
