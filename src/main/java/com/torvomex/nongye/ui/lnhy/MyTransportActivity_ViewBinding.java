/*
 * Wires a MyTransportActivity to its layout's views and later takes that wiring down. The
 * constructor finds each required view by id in the source view, casts it and stores it in the
 * target's field. It also gives top_back a debounced click listener that calls onViewClicked with
 * no arguments. unbind, allowed only once, nulls those fields and detaches the listener.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTransportActivity_ViewBinding implements Unbinder {
  private MyTransportActivity target;

  /**
   * Kept here as well as in the target, so unbind can remove the click listener after the target's
   * topBack field is nulled.
   */
  private View topBackView;

  @UiThread
  public MyTransportActivity_ViewBinding(MyTransportActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransportActivity_ViewBinding(final MyTransportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, to match onViewClicked's empty parameter list.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // ll_bottom is required, so a layout without it throws during binding instead of leaving
    // llBottom null.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransportActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.easyrecycleview = null;
    target.llBottom = null;
    target.rl_container = null;
    target.ll_switch = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
