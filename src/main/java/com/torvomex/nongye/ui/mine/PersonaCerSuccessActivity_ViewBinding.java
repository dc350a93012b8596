/*
 * Connects PersonaCerSuccessActivity to its layout. Fifteen views are looked up by id into the
 * activity's fields. The back button and the update text forward their clicks to onViewClicked.
 * unbind nulls every field, detaches both listeners and throws if called a second time.
 */
package com.torvomex.nongye.ui.mine;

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

public class PersonaCerSuccessActivity_ViewBinding implements Unbinder {
  private PersonaCerSuccessActivity target;

  /**
   * This is kept so unbind can remove the listener after the activity's fields are nulled;
   * tvToUpdateView below serves the same purpose.
   */
  private View topBackView;

  private View tvToUpdateView;

  @UiThread
  public PersonaCerSuccessActivity_ViewBinding(PersonaCerSuccessActivity target) {
    // The whole window's decor view is the search root, so the content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonaCerSuccessActivity_ViewBinding(final PersonaCerSuccessActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and its message names both the field and the
    // handler that need the view.
    View view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // No typed lookup is used here because the field is declared as a plain View.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.ivEnterpriseAllpy = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_allpy, "field 'ivEnterpriseAllpy'", ImageView.class);
    target.tvEnterpriseAllpy = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_allpy, "field 'tvEnterpriseAllpy'", TextView.class);
    target.tvLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'tvLimitTip'", TextView.class);
    target.llPersonEp = Utils.findRequiredViewAsType(source, R.id.ll_person_ep, "field 'llPersonEp'", LinearLayout.class);
    target.tvUpdateTip1 = Utils.findRequiredViewAsType(source, R.id.tv_update_tip1, "field 'tvUpdateTip1'", TextView.class);
    target.tvUpdateTip2 = Utils.findRequiredViewAsType(source, R.id.tv_update_tip2, "field 'tvUpdateTip2'", TextView.class);
    // The local view is reused for the second click source once the first has been saved in
    // topBackView.
    view = Utils.findRequiredView(source, R.id.tv_toUpdate, "field 'tvToUpdate' and method 'onViewClicked'");
    target.tvToUpdate = Utils.castView(view, R.id.tv_toUpdate, "field 'tvToUpdate'", TextView.class);
    tvToUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlUpdate = Utils.findRequiredViewAsType(source, R.id.tl_update, "field 'tlUpdate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared before the views are released.
    PersonaCerSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.ivBg = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.ivEnterpriseAllpy = null;
    target.tvEnterpriseAllpy = null;
    target.tvLimitTip = null;
    target.llPersonEp = null;
    target.tvUpdateTip1 = null;
    target.tvUpdateTip2 = null;
    target.tvToUpdate = null;
    target.tlUpdate = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvToUpdateView.setOnClickListener(null);
    tvToUpdateView = null;
  }
}
