/*
 * Looks up each view HyDetailActivity needs from a root view, stores it in the activity's fields,
 * and sends clicks on four of them to onViewClicked. The constructor fills every field and
 * listener, and unbind later clears the same fields and removes those listeners. The four
 * clickable views are also held here so that unbind can reach them after the activity's own fields
 * are nulled.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the HyDetailActivity views and its onViewClicked handler; unbind may run only once.
 */
public class HyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; its being null marks the binding as spent.
   */
  private HyDetailActivity target;

  /**
   * Kept so that unbind can detach their click listeners.
   */
  private View topBackView;
  private View tvJumpView;
  private View tvCloseView;
  private View tvConfirmView;

  @UiThread
  public HyDetailActivity_ViewBinding(HyDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HyDetailActivity_ViewBinding(final HyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has settled,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no reference kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCarRequire = Utils.findRequiredViewAsType(source, R.id.tv_car_require, "field 'tvCarRequire'", TextView.class);
    target.tvGoodsStandard = Utils.findRequiredViewAsType(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'", TextView.class);
    target.tvOriginalAddress = Utils.findRequiredViewAsType(source, R.id.tv_original_address, "field 'tvOriginalAddress'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_fright, "field 'tvFright'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvIsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice, "field 'tvIsInvoice'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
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
    HyDetailActivity target = this.target;
    // A second call throws instead of touching a target that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor filled, so the activity holds no views afterwards.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvJump = null;
    target.tvGoodsName = null;
    target.tvCarRequire = null;
    target.tvGoodsStandard = null;
    target.tvOriginalAddress = null;
    target.tvReceiveAddress = null;
    target.tvSendTime = null;
    target.tvReceiveTime = null;
    target.tvFright = null;
    target.tvPayType = null;
    target.tvIsInvoice = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.llBottom = null;
    target.tvClose = null;
    target.tvConfirm = null;

    // Listeners are removed from the views themselves because each one captures the target and
    // would keep it reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
