/*
 * Binding class that, in its constructor, finds each required view by id in the source view and
 * assigns it to the matching CountFragment field. It also attaches debounced click listeners to
 * rl_corn and rl_bean, both routing to onViewClicked. unbind reverses all of this, nulling the
 * fields and detaching the listeners. It may run only once per binding, which CountFragment
 * triggers from onDestroyView.
 */
package com.torvomex.nongye.ui.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.widget.SaleAnalyseCircleView;
import com.torvomex.nongye.widget.TrendBrokenLineView;

public class CountFragment_ViewBinding implements Unbinder {
    private CountFragment target;

    /**
     * Kept so that unbind can detach the click listeners from the same two views.
     */
    private View view2131297551;
    private View view2131297505;

    @UiThread
    public CountFragment_ViewBinding(final CountFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with an exception naming the field or method if the id is
        // not found in the layout.
        target.trendBrokenView = Utils.findRequiredViewAsType(source, R.id.trendBrokenView, "field 'trendBrokenView'", TrendBrokenLineView.class);
        target.tvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'tvCorn'", TextView.class);
        target.viewCorn = Utils.findRequiredView(source, R.id.view_corn, "field 'viewCorn'");
        target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
        target.viewBean = Utils.findRequiredView(source, R.id.view_bean, "field 'viewBean'");
        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_divide, "field 'easyrecycleview'", EasyRecyclerView.class);
        target.circleView1 = Utils.findRequiredViewAsType(source, R.id.circleView1, "field 'circleView1'", SaleAnalyseCircleView.class);
        target.circleView2 = Utils.findRequiredViewAsType(source, R.id.circleView2, "field 'circleView2'", SaleAnalyseCircleView.class);
        target.circleView3 = Utils.findRequiredViewAsType(source, R.id.circleView3, "field 'circleView3'", SaleAnalyseCircleView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swiprefreshlayout, "field 'swipeContainer'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_corn, "method 'onViewClicked'");
        view2131297551 = view;
        // DebouncingOnClickListener holds back rapid repeated clicks before onViewClicked is
        // called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bean, "method 'onViewClicked'");
        view2131297505 = view;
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
        CountFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding no longer refers to the
        // fragment.
        this.target = null;

        target.trendBrokenView = null;
        target.tvCorn = null;
        target.viewCorn = null;
        target.tvBean = null;
        target.viewBean = null;
        target.easyrecycleview = null;
        target.circleView1 = null;
        target.circleView2 = null;
        target.circleView3 = null;
        target.swipeContainer = null;

        // Detaching the listeners stops the kept views from calling into the fragment after
        // unbind.
        view2131297551.setOnClickListener(null);
        view2131297551 = null;
        view2131297505.setOnClickListener(null);
        view2131297505 = null;
    }
}
