/*
 * Connects ReportActivity's header, time row and list views to its fields and sends clicks on four
 * of them (back, record, time row, other row) to onViewClicked. The constructor finds each view by
 * id, assigns it to the activity and keeps a private reference to every clickable view. unbind
 * clears the activity's fields and removes those listeners. Build it only after the content view
 * is set, and call unbind at most once.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View topBackView;
    private View tvRecordView;
    private View rlTimeView;
    private View rlOtherView;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the decor view, so the layout must already be inflated or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        // Throws if top_back is missing; the quoted text only names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        // Stored so unbind can detach this listener.
        topBackView = view;
        // The debouncing listener drops rapid repeat taps and forwards the view, whose id
        // onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a plain View with no cast, since the field type is View.
        target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        rlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onViewClicked'");
        target.rlOther = Utils.castView(view, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
        rlOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is bound last; initData uses it only after binding has finished.
        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @Override

    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // Running unbind again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null; initData or getData running later would
        // fail on them.
        target.topBack = null;
        target.tvTitle = null;
        target.viewTopline = null;
        target.tvRecord = null;
        target.ivNext = null;
        target.tvTime = null;
        target.rlTime = null;
        target.rlOther = null;
        target.easyrecycleview = null;

        // The listeners capture the activity, so they are removed before the references are
        // dropped.
        topBackView.setOnClickListener(null);
        topBackView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        rlTimeView.setOnClickListener(null);
        rlTimeView = null;
        rlOtherView.setOnClickListener(null);
        rlOtherView = null;
    }
}
