/*
 * Connects ConfirmOrderDetailActivity's view fields to views under a root view and sends clicks on
 * four of them to its onViewClicked; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root and delegates to the two-argument one. Each view is looked up by
 * id with a descriptive label, cast to the field's type, and assigned directly into the activity's
 * package-private fields. The four clickable views are also kept here, because unbind must detach
 * their listeners. Binding happens once in the constructor on the UI thread, and unbind may run
 * only once after it.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class ConfirmOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private ConfirmOrderDetailActivity target;

    /**
     * These four fields hold only the views that carry click listeners, so that unbind can remove
     * them.
     */
    private View confirmView;
    private View targetPhoneView;
    private View originalPhoneView;
    private View topBackView;

    /**
     * Searches the activity's whole window. Any id in the layout set by setContentView is
     * therefore reachable, and the content must be set first.
     */
    @UiThread
    public ConfirmOrderDetailActivity_ViewBinding(ConfirmOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderDetailActivity_ViewBinding(final ConfirmOrderDetailActivity target,
            View source) {
        this.target = target;

        View view;
        // The label names the field and the method. ButterKnife puts it into the exception it
        // throws when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout, so a layout that uses another
        // view class for this id fails here rather than later.
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        topBackView = view;
        // Uses a debouncing listener, which drops a click that arrives while an earlier one is
        // still being handled. This keeps a fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are found and cast in a single call, since nothing else needs
        // the untyped view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // No cast is needed because the field is declared as a plain View.
        target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
        target.tvInsureMoney = Utils.findRequiredViewAsType(source, R.id.tv_insure_money, "field 'tvInsureMoney'", TextView.class);
        // The confirm button gets the same treatment as the back bar: it is kept for unbind and
        // routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
        target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
        target.tvDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_createTime, "field 'tvDetailCreateTime'", TextView.class);
        target.ivOriginIcon = Utils.findRequiredViewAsType(source, R.id.iv_origin_icon, "field 'ivOriginIcon'", ImageView.class);
        target.tvOriginTip = Utils.findRequiredViewAsType(source, R.id.tv_origin_tip, "field 'tvOriginTip'", TextView.class);
        target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
        target.tvOriginerTip = Utils.findRequiredViewAsType(source, R.id.tv_originer_tip, "field 'tvOriginerTip'", TextView.class);
        target.tvOriginerInfo = Utils.findRequiredViewAsType(source, R.id.tv_originer_info, "field 'tvOriginerInfo'", TextView.class);
        target.tvOriginerInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_originer_info_phone, "field 'tvOriginerInfoPhone'", TextView.class);
        // The sender's phone icon; onViewClicked tells it apart from the other three views by its
        // id.
        view = Utils.findRequiredView(source, R.id.iv_original_phone, "field 'ivOriginalPhone' and method 'onViewClicked'");
        target.ivOriginalPhone = Utils.castView(view, R.id.iv_original_phone, "field 'ivOriginalPhone'", ImageView.class);
        originalPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTargetIcon = Utils.findRequiredViewAsType(source, R.id.iv_target_icon, "field 'ivTargetIcon'", ImageView.class);
        target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tv_target_tip, "field 'tvTargetTip'", TextView.class);
        target.tvTargetAddress = Utils.findRequiredViewAsType(source, R.id.tv_target_address, "field 'tvTargetAddress'", TextView.class);
        target.tvTargeterTip = Utils.findRequiredViewAsType(source, R.id.tv_targeter_tip, "field 'tvTargeterTip'", TextView.class);
        target.tvTargeterInfo = Utils.findRequiredViewAsType(source, R.id.tv_targeter_info, "field 'tvTargeterInfo'", TextView.class);
        target.tvTargeterInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_targeter_info_phone, "field 'tvTargeterInfoPhone'", TextView.class);
        // The receiver's phone icon, bound the same way.
        view = Utils.findRequiredView(source, R.id.iv_target_phone, "field 'ivTargetPhone' and method 'onViewClicked'");
        target.ivTargetPhone = Utils.castView(view, R.id.iv_target_phone, "field 'ivTargetPhone'", ImageView.class);
        targetPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_detail_goodsType, "field 'tvDetailGoodsType'", TextView.class);
        target.tvDetailLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadWeight, "field 'tvDetailLoadWeight'", TextView.class);
        target.tvDetailSingleFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_singleFright, "field 'tvDetailSingleFright'", TextView.class);
        target.tvDetailTotalFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_totalFright, "field 'tvDetailTotalFright'", TextView.class);
        // The last plain field. After the constructor returns, every @BindView field in the
        // activity is non-null.
        target.tvDetailLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadTime, "field 'tvDetailLoadTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field before any other work. A second call then
        // finds null and throws IllegalStateException rather than running the clearing twice.
        ConfirmOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field in the activity, so after this point those references are gone.
        target.topBack = null;
        target.tvTitle = null;
        target.viewTopline = null;
        target.tvInsureMoney = null;
        target.tvConfirm = null;
        target.llBottom = null;
        target.tvDetailNumber = null;
        target.tvDetailStatus = null;
        target.tvDetailCreateTime = null;
        target.ivOriginIcon = null;
        target.tvOriginTip = null;
        target.tvOriginAddress = null;
        target.tvOriginerTip = null;
        target.tvOriginerInfo = null;
        target.tvOriginerInfoPhone = null;
        target.ivOriginalPhone = null;
        target.ivTargetIcon = null;
        target.tvTargetTip = null;
        target.tvTargetAddress = null;
        target.tvTargeterTip = null;
        target.tvTargeterInfo = null;
        target.tvTargeterInfoPhone = null;
        target.ivTargetPhone = null;
        target.tvDetailGoodsType = null;
        target.tvDetailLoadWeight = null;
        target.tvDetailSingleFright = null;
        target.tvDetailTotalFright = null;
        target.tvDetailLoadTime = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity. The stored view is then released too.
        topBackView.setOnClickListener(null);
        topBackView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        originalPhoneView.setOnClickListener(null);
        originalPhoneView = null;
        targetPhoneView.setOnClickListener(null);
        targetPhoneView = null;
    }
}
