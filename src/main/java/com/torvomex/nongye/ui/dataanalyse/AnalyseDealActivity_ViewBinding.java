/*
 * Connects AnalyseDealActivity's annotated fields and click method to views in its layout, and
 * disconnects them later. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under source, assigns the fields and attaches click
 * listeners for top_back and ll_calendar, which both call onViewClicked. unbind releases
 * everything once and rejects a second call.
 */
package com.torvomex.nongye.ui.dataanalyse;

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

import com.flyco.tablayout.SegmentTabLayout;
import com.torvomex.nongye.R;
import com.torvomex.nongye.widget.TrendBrokenOneTipView;

public class AnalyseDealActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AnalyseDealActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View topBackView;

  private View llCalendarView;

  @UiThread
  public AnalyseDealActivity_ViewBinding(AnalyseDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyseDealActivity_ViewBinding(final AnalyseDealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    topBackView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType requires the view and casts it, throwing if it is missing or of
    // another class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    target.tvStockPurPrice = Utils.findRequiredViewAsType(source, R.id.tv_stockPur_price, "field 'tvStockPurPrice'", TextView.class);
    target.tvStockPurWeight = Utils.findRequiredViewAsType(source, R.id.tv_stockPur_weight, "field 'tvStockPurWeight'", TextView.class);
    target.tvCompareYesterday = Utils.findRequiredViewAsType(source, R.id.tv_compare_yesterday, "field 'tvCompareYesterday'", TextView.class);
    target.tvStockPurNumber = Utils.findRequiredViewAsType(source, R.id.tv_stockPur_number, "field 'tvStockPurNumber'", TextView.class);
    target.trendBrokenView = Utils.findRequiredViewAsType(source, R.id.trendBrokenView, "field 'trendBrokenView'", TrendBrokenOneTipView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_view_tip, "field 'tvTip'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyseDealActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tablayout = null;
    target.tvStockPurPrice = null;
    target.tvStockPurWeight = null;
    target.tvCompareYesterday = null;
    target.tvStockPurNumber = null;
    target.trendBrokenView = null;
    target.tvDate = null;
    target.tvTip = null;
    target.ivUpOrDown = null;
    target.llCalendar = null;

    // Removing the listeners stops later clicks from reaching an activity whose bindings are
    // cleared.
    topBackView.setOnClickListener(null);
    topBackView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
  }
}
