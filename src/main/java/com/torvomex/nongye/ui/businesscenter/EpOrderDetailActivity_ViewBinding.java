/*
 * Binds the order-detail screen's views into fields of an EpOrderDetailActivity and sends clicks
 * on two of them to the activity. The constructor looks up each id under a root view and assigns
 * the matching field. top_back and tv_location also get a click listener that forwards to
 * target.onViewClicked. unbind() must run once, after which it clears every field and removes both
 * listeners. The order is: construct on the UI thread once the layout exists, then unbind when the
 * views go away.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class EpOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null here marks the bindings as cleared, so a second
   * unbind() throws.
   */
  private EpOrderDetailActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind() can still reach them
   * to remove their listeners after it has nulled the activity's fields.
   */
  private View topBackView;

  private View tvLocationView;

  @UiThread
  public EpOrderDetailActivity_ViewBinding(EpOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise each required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpOrderDetailActivity_ViewBinding(final EpOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // that the view really is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same handler, which gets the clicked view so it can tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type check is done for this id.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tvTopText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCateAndweight = Utils.findRequiredViewAsType(source, R.id.tv_cateAndweight, "field 'tvCateAndweight'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_fright, "field 'tvFright'", TextView.class);
    target.tvLogosticeTip = Utils.findRequiredViewAsType(source, R.id.tv_logostice_tip, "field 'tvLogosticeTip'", TextView.class);
    // Same lookup, cast and click wiring as top_back, this time checking for a TextView.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransNo = Utils.findRequiredViewAsType(source, R.id.tv_transNo, "field 'tvTransNo'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plateNo, "field 'tvPlateNo'", TextView.class);
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unitName, "field 'tvUnitName'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNo, "field 'tvLogisticsNo'", TextView.class);
    target.tvShouldMoney = Utils.findRequiredViewAsType(source, R.id.tv_should_money, "field 'tvShouldMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpOrderDetailActivity target = this.target;
    // Reading into a local and clearing the field first means a repeated call fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the activity stop holding the old view tree.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvTopText = null;
    target.tvName = null;
    target.ivGps = null;
    target.tvAddress = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.ivImg = null;
    target.tvCompanyName = null;
    target.tvCateAndweight = null;
    target.tvFright = null;
    target.tvLogosticeTip = null;
    target.tvLocation = null;
    target.tvTransNo = null;
    target.tvPlateNo = null;
    target.easyrecyclerview = null;
    target.tvUnitName = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNo = null;
    target.tvShouldMoney = null;
    target.tvPayMoney = null;

    // Listeners are removed through the saved views because the activity's fields were just set to
    // null.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
