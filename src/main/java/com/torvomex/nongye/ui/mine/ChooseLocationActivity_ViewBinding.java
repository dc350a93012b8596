/*
 * Attaches ChooseLocationActivity's title bar and list views to its fields and forwards taps on
 * the back view and the hide-position view to onViewClicked(View). Only the two-argument
 * constructor exists, so the caller must pass a root view that already contains these ids. The two
 * clickable views are kept in private fields because unbind() has to remove their listeners after
 * it clears the activity's four view fields.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds ChooseLocationActivity's views and routes back and hide-position taps to onViewClicked.
 */
public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View view_top_back;
  private View view_tv_hide_position;

  @UiThread
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // top_back is both a field and a click target, so it is looked up once and then cast. castView
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view_top_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hide_position, "field 'tvHidePosition' and method 'onViewClicked'");
    target.tvHidePosition = Utils.castView(view, R.id.tv_hide_position, "field 'tvHidePosition'", TextView.class);
    view_tv_hide_position = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, so if this one throws, the fields assigned above it stay filled.
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.tvHidePosition = null;
    target.easyrecyclerview = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view_top_back.setOnClickListener(null);
    view_top_back = null;

    view_tv_hide_position.setOnClickListener(null);
    view_tv_hide_position = null;
  }
}
