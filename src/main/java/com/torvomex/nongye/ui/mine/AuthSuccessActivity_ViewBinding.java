/*
 * Binds an AuthSuccessActivity's views to its fields and sends clicks on four views to its
 * onViewClicked, then undoes both in unbind. The constructor looks up each id in source, casts the
 * view to the widget type the field expects and stores it on the target. The four clickable views
 * are also kept in private fields, so unbind can remove their listeners. Binding must follow
 * setContentView. unbind may run once only, because it clears target first and a second call finds
 * it null.
 */
package com.torvomex.nongye.ui.mine;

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

public class AuthSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AuthSuccessActivity target;

  /**
   * These hold the views that got a click listener, so unbind can detach them. For top_back this
   * is the only reference, because no activity field is set for it.
   */
  private View submitView;
  private View enterpriseTypeView;
  private View selectImageView;
  private View topBackView;

  @UiThread
  public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target) {
    // Binds against the window's decor view, so the layout must already be inflated. Otherwise
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSuccessActivity_ViewBinding(final AuthSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType searches source for the id and casts the result. A missing id or a
    // wrong widget type raises an exception that includes the quoted field description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup and the cast are split. The plain View can then get the
    // listener and be kept in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler, so onViewClicked has to tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'tvLimitTip'", TextView.class);
    target.ivLimit1 = Utils.findRequiredViewAsType(source, R.id.iv_limit1, "field 'ivLimit1'", ImageView.class);
    target.tvLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_limit1, "field 'tvLimit1'", TextView.class);
    target.ivLimit2 = Utils.findRequiredViewAsType(source, R.id.iv_limit2, "field 'ivLimit2'", ImageView.class);
    target.tvLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_limit2, "field 'tvLimit2'", TextView.class);
    target.ivLimit3 = Utils.findRequiredViewAsType(source, R.id.iv_limit3, "field 'ivLimit3'", ImageView.class);
    target.tvLimit3 = Utils.findRequiredViewAsType(source, R.id.tv_limit3, "field 'tvLimit3'", TextView.class);
    target.ivLimit4 = Utils.findRequiredViewAsType(source, R.id.iv_limit4, "field 'ivLimit4'", ImageView.class);
    target.tvLimit4 = Utils.findRequiredViewAsType(source, R.id.tv_limit4, "field 'tvLimit4'", TextView.class);
    target.tvTransView = Utils.findRequiredViewAsType(source, R.id.transview, "field 'tvTransView'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.tvEnterpriseType = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_type, "field 'tvEnterpriseType'", TextView.class);
    target.tvImageTipLeft = Utils.findRequiredViewAsType(source, R.id.tv_image_tipLeft, "field 'tvImageTipLeft'", TextView.class);
    target.tvImageTipRight = Utils.findRequiredViewAsType(source, R.id.tv_image_tipRight, "field 'tvImageTipRight'", TextView.class);
    target.ivEnterpriseImg = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_img, "field 'ivEnterpriseImg'", ImageView.class);
    target.tvEnterPriseApply = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_allpy, "field 'tvEnterPriseApply'", TextView.class);
    target.ivEnterpriseApply = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_allpy, "field 'ivEnterpriseApply'", ImageView.class);
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'etOwnerName'", EditText.class);
    target.etOwnerPhone = Utils.findRequiredViewAsType(source, R.id.et_owner_phone, "field 'etOwnerPhone'", EditText.class);
    target.llEnperpriseBottom = Utils.findRequiredViewAsType(source, R.id.ll_enperprise_bottom, "field 'llEnperpriseBottom'", LinearLayout.class);
    // The id ll_bottom_info is bound to the field llEnperpriseInfo. Look up this id, not the field
    // name, when editing the layout.
    target.llEnperpriseInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llEnperpriseInfo'", LinearLayout.class);
    target.llPersonLable = Utils.findRequiredViewAsType(source, R.id.ll_person_lable, "field 'llPersonLable'", LinearLayout.class);
    target.llPersonEp = Utils.findRequiredViewAsType(source, R.id.ll_person_ep, "field 'llPersonEp'", LinearLayout.class);
    target.etEnterpriseAccountName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_accountName, "field 'etEnterpriseAccountName'", EditText.class);
    target.etEnterpriseAccountPwd = Utils.findRequiredViewAsType(source, R.id.et_enterprise_accountPwd, "field 'etEnterpriseAccountPwd'", EditText.class);
    // Same pattern as tv_submit: the field is set and the view is kept so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.rl_enterprise_type, "field 'rlEnterpriseType' and method 'onViewClicked'");
    target.rlEnterpriseType = Utils.castView(view, R.id.rl_enterprise_type, "field 'rlEnterpriseType'", RelativeLayout.class);
    enterpriseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_image, "field 'rlSelectImage' and method 'onViewClicked'");
    target.rlSelectImage = Utils.castView(view, R.id.rl_select_image, "field 'rlSelectImage'", RelativeLayout.class);
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterpriseAccountName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_accountName, "field 'tvEnterpriseAccountName'", TextView.class);
    target.tvEnterpriseAccountPwd = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_accountPwd, "field 'tvEnterpriseAccountPwd'", TextView.class);
    // top_back is bound only for its click. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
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
    // Copies target into a local before clearing the field. The rest of the method works on the
    // copy, while any later unbind sees null.
    AuthSuccessActivity target = this.target;
    // Throws on a second call instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity no longer references the old view hierarchy. Any
    // code that reads these fields after unbind gets null.
    target.tvTitle = null;
    target.tvSubmit = null;
    target.ivBg = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.tvLimitTip = null;
    target.ivLimit1 = null;
    target.tvLimit1 = null;
    target.ivLimit2 = null;
    target.tvLimit2 = null;
    target.ivLimit3 = null;
    target.tvLimit3 = null;
    target.ivLimit4 = null;
    target.tvLimit4 = null;
    target.tvTransView = null;
    target.tvEnterpriseName = null;
    target.etEnterpriseName = null;
    target.tvEnterpriseType = null;
    target.tvImageTipLeft = null;
    target.tvImageTipRight = null;
    target.ivEnterpriseImg = null;
    target.tvEnterPriseApply = null;
    target.ivEnterpriseApply = null;
    target.etOwnerName = null;
    target.etOwnerPhone = null;
    target.llEnperpriseBottom = null;
    target.llEnperpriseInfo = null;
    target.llPersonLable = null;
    target.llPersonEp = null;
    target.etEnterpriseAccountName = null;
    target.etEnterpriseAccountPwd = null;
    target.rlEnterpriseType = null;
    target.rlSelectImage = null;
    target.tvEnterpriseAccountName = null;
    target.tvEnterpriseAccountPwd = null;

    // The anonymous listeners capture target. Clearing them keeps the views from holding the
    // activity once the binding is released.
    submitView.setOnClickListener(null);
    submitView = null;
    enterpriseTypeView.setOnClickListener(null);
    enterpriseTypeView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
