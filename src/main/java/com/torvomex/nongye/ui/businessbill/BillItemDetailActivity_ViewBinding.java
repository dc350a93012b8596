/*
 * Connects BillItemDetailActivity's @BindView fields and its top_back click handler to the views
 * of its layout, and undoes both in unbind. Each lookup goes through Utils, which throws
 * IllegalStateException naming the field when the id is missing or, for the typed lookups, when
 * the view has another class. The top_back view is kept in its own field so that its click
 * listener can be removed later.
 */
package com.torvomex.nongye.ui.businessbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class BillItemDetailActivity_ViewBinding implements Unbinder {
  private BillItemDetailActivity target;

  /**
   * Holds the top_back view, the only one given a listener here, so unbind can detach it.
   */
  private View view2131297804;

  /**
   * Uses the window's decor view as the search root, which finds the views only once the
   * activity's content view has been set.
   */
  @UiThread
  public BillItemDetailActivity_ViewBinding(BillItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillItemDetailActivity_ViewBinding(final BillItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing, which is why
    // it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before the field is assigned.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // DebouncingOnClickListener passes only the first of several taps arriving in quick succession
    // on to doClick, so rapid taps do not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is declared as a plain View, so no type check is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cateName, "field 'tvCateName'", TextView.class);
    target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_fright, "field 'tvFright'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unitName, "field 'tvUnitName'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNo, "field 'tvLogisticsNo'", TextView.class);
    target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTime, "field 'tvInvoiceTime'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvShouldMoney = Utils.findRequiredViewAsType(source, R.id.tv_should_money, "field 'tvShouldMoney'", TextView.class);
    target.tvShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_should_pay, "field 'tvShouldPay'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvHasPay = Utils.findRequiredViewAsType(source, R.id.tv_has_pay, "field 'tvHasPay'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.tvBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time, "field 'tvBottomTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillItemDetailActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be collected even while this binding object is
    // still referenced.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tvName = null;
    target.ivGps = null;
    target.ivNext = null;
    target.tvAddress = null;
    target.tvCompanyName = null;
    target.ivImage = null;
    target.tvCateName = null;
    target.tvFright = null;
    target.tvNumber = null;
    target.tvPayType = null;
    target.tvUnitName = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNo = null;
    target.tvInvoiceTime = null;
    target.tvTotalPay = null;
    target.tvShouldMoney = null;
    target.tvShouldPay = null;
    target.tvPayMoney = null;
    target.tvHasPay = null;
    target.tvDebt = null;
    target.tvBottomTime = null;

    // Removing the listener drops its reference to the activity held through target.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
