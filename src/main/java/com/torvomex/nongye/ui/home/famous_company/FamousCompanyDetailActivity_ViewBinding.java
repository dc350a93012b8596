/*
 * Connects the detail screen's views to FamousCompanyDetailActivity's fields and sends clicks on
 * the logo image and the back button to its onViewClicked. The constructor looks up each required
 * view by id and fails with an error naming the field if it is missing or of the wrong type.
 * unbind undoes all of this.
 */
package com.torvomex.nongye.ui.home.famous_company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class FamousCompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private FamousCompanyDetailActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131624028;

  /**
   * Logo image view, kept so unbind can remove its click listener.
   */
  private View view2131624172;

  @UiThread
  public FamousCompanyDetailActivity_ViewBinding(FamousCompanyDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousCompanyDetailActivity_ViewBinding(final FamousCompanyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.supply_detail_progress, "field 'progressBar'", ProgressBar.class);
    target.detailCompany = Utils.findRequiredViewAsType(source, R.id.detail_company, "field 'detailCompany'", TextView.class);
    // The logo is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
    target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", ImageView.class);
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailRz = Utils.findRequiredViewAsType(source, R.id.detail_rz, "field 'detailRz'", TextView.class);
    target.detailPlace = Utils.findRequiredViewAsType(source, R.id.detail_place, "field 'detailPlace'", TextView.class);
    target.detailScope = Utils.findRequiredViewAsType(source, R.id.detail_scope, "field 'detailScope'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", TextView.class);
    target.detailPhone = Utils.findRequiredViewAsType(source, R.id.detail_phone, "field 'detailPhone'", TextView.class);
    target.detailJj = Utils.findRequiredViewAsType(source, R.id.detail_jj, "field 'detailJj'", TextView.class);
    // The back button is bound only for clicks; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131624028 = view;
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
    FamousCompanyDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.progressBar = null;
    target.detailCompany = null;
    target.detailImg = null;
    target.detailRz = null;
    target.detailPlace = null;
    target.detailScope = null;
    target.detailAddress = null;
    target.detailPhone = null;
    target.detailJj = null;

    // Removing the listeners means the views no longer hold references to the activity.
    view2131624172.setOnClickListener(null);
    view2131624172 = null;
    view2131624028.setOnClickListener(null);
    view2131624028 = null;
  }
}
