/*
 * Connects the views of the MyAttentionDetailActivity layout to the activity's fields, and sends
 * clicks on the back, cancel and confirm views to its onViewClicked method. The constructor looks
 * up each view by id under a root view, casts it to the field's type and assigns it. unbind later
 * sets each of those fields back to null and detaches the three click listeners. The binding holds
 * the activity until unbind, and unbind may run only once.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class MyAttentionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private MyAttentionDetailActivity target;

  /**
   * The three views that got click listeners are kept here so unbind can detach those listeners
   * after the activity's fields are cleared.
   */
  private View topBackView;
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public MyAttentionDetailActivity_ViewBinding(MyAttentionDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionDetailActivity_ViewBinding(final MyAttentionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and its message uses the
    // description string, so a layout missing this view stops binding at this point.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding. All three clickable
    // views share the one target handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and fails if the view is missing or
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept as a plain View, so no cast is done.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvRolerTip = Utils.findRequiredViewAsType(source, R.id.tv_roler_tip, "field 'tvRolerTip'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionDetailActivity target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llBottom = null;
    target.tvState = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvQuality = null;
    target.tvNumber = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvMark = null;
    target.tvRolerTip = null;
    target.tvCompanyName = null;

    // Detaching the listeners drops the views' references to the anonymous classes that point at
    // the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
