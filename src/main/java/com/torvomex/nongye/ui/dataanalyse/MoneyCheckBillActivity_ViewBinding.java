/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the back row
 * and the calendar row to onViewClicked. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a layout without one of these ids fails while the binding is
 * being constructed. unbind nulls each field and removes both click listeners it set, and a second
 * call throws.
 */
package com.torvomex.nongye.ui.dataanalyse;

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
import com.torvomex.nongye.widget.DoubleLineChatView;

public class MoneyCheckBillActivity_ViewBinding implements Unbinder {
  private MoneyCheckBillActivity target;

  private View topBackView;

  private View llCalendarView;

  @UiThread
  public MoneyCheckBillActivity_ViewBinding(MoneyCheckBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyCheckBillActivity_ViewBinding(final MoneyCheckBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Kept so unbind can detach this listener later.
    topBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that comes in quick succession
    // before the earlier one is handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type check or cast is applied.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivUpOrDown = Utils.findRequiredViewAsType(source, R.id.iv_upOrDown, "field 'ivUpOrDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onViewClicked'");
    target.llCalendar = Utils.castView(view, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStockgoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_stockgoods_money, "field 'tvStockgoodsMoney'", TextView.class);
    target.tvHaspayMoney = Utils.findRequiredViewAsType(source, R.id.tv_haspay_money, "field 'tvHaspayMoney'", TextView.class);
    target.tvDebtMoney = Utils.findRequiredViewAsType(source, R.id.tv_debt_money, "field 'tvDebtMoney'", TextView.class);
    target.doubleline = Utils.findRequiredViewAsType(source, R.id.doubleline, "field 'doubleline'", DoubleLineChatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyCheckBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat unbind reaches the throw above.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvDate = null;
    target.ivUpOrDown = null;
    target.llCalendar = null;
    target.tvStockgoodsMoney = null;
    target.tvHaspayMoney = null;
    target.tvDebtMoney = null;
    target.doubleline = null;

    // Clearing the listeners leaves the views with no reference back to the activity through these
    // callbacks.
    topBackView.setOnClickListener(null);
    topBackView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
  }
}
