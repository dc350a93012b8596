/*
 * Binds VipActivity's fields to views in its layout and sends clicks from four views to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root to search.
 * Each clickable view is kept in its own field so unbind can remove its listener. Unbind also
 * nulls every bound field on the target, and a second call throws IllegalStateException.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View topBackView;

  private View tvDayPriceView;

  private View rlOpenView;

  private View rlTryView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type. The
    // description names both the field and the click method so a failure points to the right
    // member.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores a click that comes too quickly after the previous one, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is bound as a plain View, so no type check is made.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    target.tvPrivilegeTip = Utils.findRequiredViewAsType(source, R.id.tv_privilege_tip, "field 'tvPrivilegeTip'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_price, "field 'tvDayPrice' and method 'onViewClicked'");
    target.tvDayPrice = Utils.castView(view, R.id.tv_day_price, "field 'tvDayPrice'", TextView.class);
    tvDayPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowOpen = Utils.findRequiredViewAsType(source, R.id.tv_now_open, "field 'tvNowOpen'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTryOpen = Utils.findRequiredViewAsType(source, R.id.tv_try_open, "field 'tvTryOpen'", TextView.class);
    target.tvExprisePrice = Utils.findRequiredViewAsType(source, R.id.tv_exprise_price, "field 'tvExprisePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_try, "field 'rlTry' and method 'onViewClicked'");
    target.rlTry = Utils.castView(view, R.id.rl_try, "field 'rlTry'", RelativeLayout.class);
    rlTryView = view;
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
    VipActivity target = this.target;
    // target is nulled first, so a repeated unbind fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvTopTip = null;
    target.tvPrivilegeTip = null;
    target.tvOriginalPrice = null;
    target.tvDayPrice = null;
    target.tvNowOpen = null;
    target.tvNowPrice = null;
    target.rlOpen = null;
    target.tvTryOpen = null;
    target.tvExprisePrice = null;
    target.rlTry = null;

    // Removing the listeners means the views no longer hold the target through the anonymous click
    // classes after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvDayPriceView.setOnClickListener(null);
    tvDayPriceView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    rlTryView.setOnClickListener(null);
    rlTryView = null;
  }
}
