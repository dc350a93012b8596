/*
 * Binds AddBranchCompanyActivity's layout views to its fields and sends their clicks to its
 * onViewClicked handlers. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity. Five views get click listeners, and this class keeps a
 * reference to each so unbind can detach them later. unbind runs once: it clears the activity's
 * view fields and every listener, and a second call throws.
 */
package com.torvomex.nongye.ui.dataanalyse;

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

public class AddBranchCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a repeated unbind is detected by finding it already
   * null.
   */
  private AddBranchCompanyActivity target;

  /**
   * These five view references are kept only so unbind can remove the click listeners set on them.
   */
  private View topBackView;
  private View tvSaveView;
  private View ivOpenOrCloseView;
  private View rlAddressView;
  private View sourceView;

  @UiThread
  public AddBranchCompanyActivity_ViewBinding(AddBranchCompanyActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content view is
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBranchCompanyActivity_ViewBinding(final AddBranchCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, with this description
    // in the message. A layout missing any of these views therefore fails at bind time, not later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one's frame
    // ends, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyId = Utils.findRequiredViewAsType(source, R.id.tv_company_Id, "field 'tvCompanyId'", TextView.class);
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvCompanyNameTip = Utils.findRequiredViewAsType(source, R.id.tv_company_name_tip, "field 'tvCompanyNameTip'", TextView.class);
    target.etCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCompanyname'", EditText.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tvStar5'", TextView.class);
    target.etMainName = Utils.findRequiredViewAsType(source, R.id.et_mainName, "field 'etMainName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // This image view is both stored on the activity and given a click listener, like topBack and
    // tvSave above.
    view = Utils.findRequiredView(source, R.id.iv_openOrClose, "field 'ivOpenOrClose' and method 'onViewClicked'");
    target.ivOpenOrClose = Utils.castView(view, R.id.iv_openOrClose, "field 'ivOpenOrClose'", ImageView.class);
    ivOpenOrCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.rlPwdAgain = Utils.findRequiredViewAsType(source, R.id.rl_pwd_again, "field 'rlPwdAgain'", RelativeLayout.class);
    // This row has a click handler but no field, so the view is kept only in rlAddressView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view itself is made clickable. A tap on it calls the no-argument onViewClicked, not
    // the View overload used by the other four listeners.
    sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBranchCompanyActivity target = this.target;
    // Throws on a second call because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, a further unbind call is still
    // rejected instead of running again.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvSave = null;
    target.tvCompanyId = null;
    target.tvStar1 = null;
    target.tvCompanyNameTip = null;
    target.etCompanyname = null;
    target.tvStar2 = null;
    target.etAccount = null;
    target.tvStar3 = null;
    target.etPwd = null;
    target.tvStar4 = null;
    target.etConfirmPwd = null;
    target.tvStar5 = null;
    target.etMainName = null;
    target.etPhone = null;
    target.tvAddressTip = null;
    target.etAddress = null;
    target.ivOpenOrClose = null;
    target.tvAddress = null;
    target.rlPwd = null;
    target.rlPwdAgain = null;

    // Removing the listeners drops the anonymous callbacks, each of which captures the activity,
    // so these views no longer keep it reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivOpenOrCloseView.setOnClickListener(null);
    ivOpenOrCloseView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    // The root view's listener is removed too, since it also captures the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
