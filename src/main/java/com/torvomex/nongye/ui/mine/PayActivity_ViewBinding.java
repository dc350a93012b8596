/*
 * Connects a PayActivity instance to its layout. Every view it needs is looked up by id under a
 * root view, checked for the expected type and written into the activity's fields. Five clickable
 * views get a listener that forwards to the activity's single onViewClicked handler. Those five
 * views are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after it has cleared the activity's references. Binding happens in the constructor,
 * and unbind may be called only once after it.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Holds the bound activity until unbind, plus one reference to each view that received a click
 * listener: top_back, wx_ln, ali_ln, tv_confirm and balance_ln.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View topBackView;

  private View wxLnView;

  private View aliLnView;

  private View tvConfirmView;

  private View balanceLnView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content hierarchy.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and its message
    // names the field and method. castView then fails in the same way if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view,R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once. All five listeners route to the same method, which has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and assigned, and they need no bookkeeping
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wxCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_ln, "field 'wxLn' and method 'onViewClicked'");
    target.wxLn = Utils.castView(view, R.id.wx_ln, "field 'wxLn'", LinearLayout.class);
    wxLnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliCb = Utils.findRequiredViewAsType(source, R.id.ali_cb, "field 'aliCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ali_ln, "field 'aliLn' and method 'onViewClicked'");
    target.aliLn = Utils.castView(view, R.id.ali_ln, "field 'aliLn'", LinearLayout.class);
    aliLnView = view;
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
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDesTip = Utils.findRequiredViewAsType(source, R.id.tv_des_tip, "field 'tvDesTip'", TextView.class);
    target.balanceCb = Utils.findRequiredViewAsType(source, R.id.balance_cb, "field 'balanceCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.balance_ln, "field 'balanceLn' and method 'onViewClicked'");
    target.balanceLn = Utils.castView(view, R.id.balance_ln, "field 'balanceLn'", LinearLayout.class);
    balanceLnView = view;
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
    PayActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on. Any later use of these fields then fails with a NullPointerException instead of
    // reaching a stale view.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.wxCb = null;
    target.wxLn = null;
    target.aliCb = null;
    target.aliLn = null;
    target.tvConfirm = null;
    target.tvDes = null;
    target.tvDesTip = null;
    target.balanceCb = null;
    target.balanceLn = null;

    // Listeners are removed through the saved references because the activity's fields were
    // cleared above. The anonymous listeners capture the activity, so removing them also drops
    // that link from the views.
    topBackView.setOnClickListener(null);
    topBackView = null;
    wxLnView.setOnClickListener(null);
    wxLnView = null;
    aliLnView.setOnClickListener(null);
    aliLnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    balanceLnView.setOnClickListener(null);
    balanceLnView = null;
  }
}
