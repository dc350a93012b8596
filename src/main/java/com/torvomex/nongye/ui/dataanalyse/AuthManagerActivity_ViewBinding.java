/*
 * Connects AuthManagerActivity's top_back, tablayout, rl_calendar and viewpager fields to their
 * views, and routes clicks on top_back and rl_calendar to onViewClicked. The constructor is marked
 * for the UI thread and needs the layout already set, since each lookup is required. unbind nulls
 * the fields, removes both listeners and may be called only once.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.torvomex.nongye.R;

public class AuthManagerActivity_ViewBinding implements Unbinder {
  private AuthManagerActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target is cleared.
   */
  private View topBackView;

  private View rlCalendarView;

  @UiThread
  public AuthManagerActivity_ViewBinding(AuthManagerActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthManagerActivity_ViewBinding(final AuthManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_calendar, "field 'rlCalendar' and method 'onViewClicked'");
    target.rlCalendar = Utils.castView(view, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
    rlCalendarView = view;
    // Debounced the same way as top_back, which filters rapid repeat taps on the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthManagerActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tablayout = null;
    target.rlCalendar = null;
    target.viewPager = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    rlCalendarView.setOnClickListener(null);
    rlCalendarView = null;
  }
}
