/*
 * Binds RechargeActivity's view fields and click handlers. The constructor looks up each view by
 * id in the source view, which defaults to the window's decor view, and assigns it to the matching
 * activity field. For the four clickable views it installs a debouncing listener that forwards to
 * onViewClicked, and keeps its own references to them. unbind() clears every activity field,
 * detaches those listeners, and may run only once.
 */
package com.torvomex.nongye.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target means the binding was already released.
   */
  private RechargeActivity target;

  /**
   * Kept apart from the activity fields because unbind() nulls those fields before it removes
   * listeners from these views.
   */
  private View topBackView;
  private View rlAlipayView;
  private View rlWxpayView;
  private View tvConfirmView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks up views in the whole window, so setContentView must already have run, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error if the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // All four clickable views share onViewClicked, which branches on the view id. The debouncing
    // wrapper filters rapid repeat clicks such as a double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is declared as plain View, so no cast is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.ivAlipayTip = Utils.findRequiredViewAsType(source, R.id.iv_alipay_tip, "field 'ivAlipayTip'", ImageView.class);
    target.ivAliCk = Utils.findRequiredViewAsType(source, R.id.iv_ali_ck, "field 'ivAliCk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWxTip = Utils.findRequiredViewAsType(source, R.id.iv_wx_tip, "field 'ivWxTip'", ImageView.class);
    target.ivWxCk = Utils.findRequiredViewAsType(source, R.id.iv_wx_ck, "field 'ivWxCk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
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
    RechargeActivity target = this.target;
    // A second unbind() fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.ivAlipayTip = null;
    target.ivAliCk = null;
    target.rlAlipay = null;
    target.ivWxTip = null;
    target.ivWxCk = null;
    target.rlWxpay = null;
    target.etMoney = null;
    target.tvConfirm = null;

    // Listeners are removed through the cached views because the activity fields were just nulled.
    // This drops the listeners' hold on the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
