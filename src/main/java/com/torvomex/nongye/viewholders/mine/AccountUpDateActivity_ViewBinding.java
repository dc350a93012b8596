/*
 * Wires AccountUpDateActivity's bound fields and click handler. The constructor looks up each
 * required view by id under the source view, casts it to the field's type and assigns it. For the
 * back, detail and upgrade views it also installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by dropping the target, nulling every field and detaching
 * the three listeners, so a second unbind throws.
 */
package com.torvomex.nongye.viewholders.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class AccountUpDateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AccountUpDateActivity target;

  /**
   * The three clickable views are kept here so unbind can still reach them to remove their
   * listeners after the activity's fields are cleared.
   */
  private View ivBackView;
  private View tvDetailView;
  private View tvToUpdateView;

  @UiThread
  public AccountUpDateActivity_ViewBinding(AccountUpDateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountUpDateActivity_ViewBinding(final AccountUpDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Found as a plain View first, so the same instance is both cast into the field and given the
    // click listener. The description names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // Same forwarding as the back button; onViewClicked tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvAccountOne = Utils.findRequiredViewAsType(source, R.id.tv_account_one, "field 'tvAccountOne'", TextView.class);
    target.tvAccountTwo = Utils.findRequiredViewAsType(source, R.id.tv_account_two, "field 'tvAccountTwo'", TextView.class);
    target.tvAccountThree = Utils.findRequiredViewAsType(source, R.id.tv_account_three, "field 'tvAccountThree'", TextView.class);
    target.llAccountStaute = Utils.findRequiredViewAsType(source, R.id.ll_account_staute, "field 'llAccountStaute'", LinearLayout.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.llPrivilegeTest = Utils.findRequiredViewAsType(source, R.id.ll_privilege_test, "field 'llPrivilegeTest'", LinearLayout.class);
    target.llPrivilegePerson = Utils.findRequiredViewAsType(source, R.id.ll_privilege_person, "field 'llPrivilegePerson'", LinearLayout.class);
    target.llPrivilegeEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_privilege_enterprise, "field 'llPrivilegeEnterprise'", LinearLayout.class);
    target.rlPrivilege = Utils.findRequiredViewAsType(source, R.id.rl_privilege, "field 'rlPrivilege'", RelativeLayout.class);
    target.tvUpdateTip1 = Utils.findRequiredViewAsType(source, R.id.tv_update_tip1, "field 'tvUpdateTip1'", TextView.class);
    target.tvUpdateTip2 = Utils.findRequiredViewAsType(source, R.id.tv_update_tip2, "field 'tvUpdateTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toUpdate, "field 'tvToUpdate' and method 'onViewClicked'");
    target.tvToUpdate = Utils.castView(view, R.id.tv_toUpdate, "field 'tvToUpdate'", TextView.class);
    tvToUpdateView = view;
    // The upgrade button uses the same debounced forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tlBottom is the last required view; a missing id here would throw after the earlier fields
    // were already set.
    target.tlBottom = Utils.findRequiredViewAsType(source, R.id.tl_bottom, "field 'tlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountUpDateActivity target = this.target;
    // Fails fast on a second call rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ivTop = null;
    target.viewTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvPhone = null;
    target.rlPersonInfo = null;
    target.ivProgress = null;
    target.tvAccountOne = null;
    target.tvAccountTwo = null;
    target.tvAccountThree = null;
    target.llAccountStaute = null;
    target.rlTip = null;
    target.llPrivilegeTest = null;
    target.llPrivilegePerson = null;
    target.llPrivilegeEnterprise = null;
    target.rlPrivilege = null;
    target.tvUpdateTip1 = null;
    target.tvUpdateTip2 = null;
    target.tvToUpdate = null;
    target.tlBottom = null;

    // Listeners are removed through the stored views, then those references are dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvToUpdateView.setOnClickListener(null);
    tvToUpdateView = null;
  }
}
