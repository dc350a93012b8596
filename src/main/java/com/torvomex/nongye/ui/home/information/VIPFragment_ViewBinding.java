// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects VIPFragment's refresh layout, scroll view, list, and morning image and label to its
 * fields. It sends clicks from four views to one onViewClicked handler, which must switch on the
 * clicked view.
 */
public class VIPFragment_ViewBinding implements Unbinder {
  private VIPFragment target;

  /**
   * Kept only so unbind can clear its click listener; the same holds for the three fields below.
   */
  private View view2131624388;

  private View view2131624391;

  private View view2131624392;

  private View view2131624393;

  /**
   * Fragments use this form, passing their own view as the root in which every id is searched.
   */
  @UiThread
  public VIPFragment_ViewBinding(final VIPFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.supply_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.img_morning = Utils.findRequiredViewAsType(source, R.id.morning, "field 'img_morning'", ImageView.class);
    target.tv_morning = Utils.findRequiredViewAsType(source, R.id.morning_t, "field 'tv_morning'", TextView.class);
    // The tappable morning area has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.morning_re, "method 'onViewClicked'");
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The week, month and other entries share the same handler as the morning area.
    view = Utils.findRequiredView(source, R.id.vip_week, "method 'onViewClicked'");
    view2131624391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_month, "method 'onViewClicked'");
    view2131624392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_other, "method 'onViewClicked'");
    view2131624393 = view;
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
    VIPFragment target = this.target;
    // Target is checked and cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.img_morning = null;
    target.tv_morning = null;

    // Click listeners are removed before the stored views are dropped, so none can reach the
    // fragment afterward.
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
  }
}
