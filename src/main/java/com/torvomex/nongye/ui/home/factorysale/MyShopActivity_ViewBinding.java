/*
 * Binds the views of MyShopActivity's layout to its fields and connects the back row and the
 * shop-card row to its onViewClicked. Binding starts from a given root view, or from the window's
 * decor view when the one-argument constructor is used. Each id is looked up, cast to the field's
 * type and stored in the activity. The two clickable rows are also kept here so that unbind, after
 * clearing every field, can detach their listeners. unbind succeeds only once per binding.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyShopActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null to mark the binding as cleared.
     */
    private MyShopActivity target;

    /**
     * The two views that carry listeners, kept so unbind can remove them.
     */
    private View viewRlBack;
    private View viewRlShopCard;

    /**
     * Uses the whole window's decor view as the lookup root, so setContentView must have run
     * before binding.
     */
    @UiThread
    public MyShopActivity_ViewBinding(MyShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.rlBgCard = Utils.findRequiredViewAsType(source, R.id.rl_bg_card, "field 'rlBgCard'", RelativeLayout.class);
        target.ivEpLogo = Utils.findRequiredViewAsType(source, R.id.iv_ep_logo, "field 'ivEpLogo'", ImageView.class);
        target.tvEpName = Utils.findRequiredViewAsType(source, R.id.tv_ep_name, "field 'tvEpName'", TextView.class);
        target.llPersonalMe = Utils.findRequiredViewAsType(source, R.id.ll_personal_me, "field 'llPersonalMe'", RelativeLayout.class);
        target.layHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'layHeader'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ivIsvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'ivIsvip'", ImageView.class);
        target.fbLevel = Utils.findRequiredViewAsType(source, R.id.fb_level, "field 'fbLevel'", FancyButton.class);
        target.fbFollow = Utils.findRequiredViewAsType(source, R.id.fb_follow, "field 'fbFollow'", FancyButton.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        // This field is a plain View, so no cast is needed.
        target.systemBarView = Utils.findRequiredView(source, R.id.system_bar_view, "field 'systemBarView'");
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled. Both rows call the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_card, "field 'rlShopCard' and method 'onViewClicked'");
        target.rlShopCard = Utils.castView(view, R.id.rl_shop_card, "field 'rlShopCard'", RelativeLayout.class);
        viewRlShopCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.tvCar1 = Utils.findRequiredViewAsType(source, R.id.tv_car1, "field 'tvCar1'", TextView.class);
        target.tvCar2 = Utils.findRequiredViewAsType(source, R.id.tv_car2, "field 'tvCar2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShopActivity target = this.target;
        // this.target is cleared first, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.rlBgCard = null;
        target.ivEpLogo = null;
        target.tvEpName = null;
        target.llPersonalMe = null;
        target.layHeader = null;
        target.toolbar = null;
        target.appbar = null;
        target.viewpager = null;
        target.ivIsvip = null;
        target.fbLevel = null;
        target.fbFollow = null;
        target.cardview = null;
        target.systemBarView = null;
        target.tv1 = null;
        target.rlBack = null;
        target.tv2 = null;
        target.tv22 = null;
        target.rlShopCard = null;
        target.llCenter = null;
        target.tvCar1 = null;
        target.tvCar2 = null;

        // Detaching the listeners drops the references they hold to the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlShopCard.setOnClickListener(null);
        viewRlShopCard = null;
    }
}
