/*
 * Connects MyShopGoodsDetailActivity to its layout. The constructor looks up each view by id in
 * the given root, stores it in the activity's matching field, and attaches a click listener to the
 * four views that route to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears those fields and listeners, and it may run only once.
 */
package com.torvomex.nongye.ui.mine.shop;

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

public class MyShopGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private MyShopGoodsDetailActivity target;

    /**
     * The four clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131297804;
    private View view2131297080;
    private View view2131297212;
    private View view2131297210;

    @UiThread
    public MyShopGoodsDetailActivity_ViewBinding(MyShopGoodsDetailActivity target) {
        // Binds against the activity's whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShopGoodsDetailActivity_ViewBinding(final MyShopGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description text
        // names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        view2131297804 = view;
        // Each click is forwarded to the activity's shared handler, which then dispatches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup with a cast to the field's type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        view2131297212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
        target.llDown = Utils.castView(view, R.id.ll_down, "field 'llDown'", LinearLayout.class);
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get no click listener; they are only looked up and cast.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tvStateTip'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvBrandTip = Utils.findRequiredViewAsType(source, R.id.tv_brand_tip, "field 'tvBrandTip'", TextView.class);
        target.tvNumberTip = Utils.findRequiredViewAsType(source, R.id.tv_number_tip, "field 'tvNumberTip'", TextView.class);
        target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShopGoodsDetailActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views after unbinding.
        target.topBack = null;
        target.tvTitle = null;
        target.viewTopline = null;
        target.ivShare = null;
        target.llEdit = null;
        target.llDown = null;
        target.llBottom = null;
        target.tvCate = null;
        target.tvBrand = null;
        target.tvRule = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvStateTip = null;
        target.ivArrow = null;
        target.tvBrandTip = null;
        target.tvNumberTip = null;
        target.tvPriceTip = null;

        // Removing the listeners stops these views from referring back to the activity through the
        // click handler.
        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297212.setOnClickListener(null);
        view2131297212 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
    }
}
