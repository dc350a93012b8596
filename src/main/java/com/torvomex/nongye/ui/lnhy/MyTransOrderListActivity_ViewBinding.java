/*
 * Wires a MyTransOrderListActivity to the views of its layout and later takes that wiring down.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * stores it in the target's field. Three of the views (top_back, tv_switch, tv_service) also get a
 * debounced click listener that passes the clicked view to onViewClicked. unbind reverses this: it
 * nulls every field and detaches the listeners, so it must follow construction and may run only
 * once.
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

public class MyTransOrderListActivity_ViewBinding implements Unbinder {
  private MyTransOrderListActivity target;

  /**
   * The three clickable views are held here as well as in the target, so unbind can still reach
   * them to remove their listeners after the target's fields are nulled.
   */
  private View topBackView;
  private View tvSwitchView;
  private View tvServiceView;

  @UiThread
  public MyTransOrderListActivity_ViewBinding(MyTransOrderListActivity target) {
    // The window's decor view is the search root, so every view set as the activity's content can
    // be found; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransOrderListActivity_ViewBinding(final MyTransOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from
    // source. One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell the buttons apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransOrderListActivity target = this.target;
    // Once target is cleared, a second unbind call lands here and throws, so cleaning up twice is
    // an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.easyrecycleview = null;
    target.tvSwitch = null;
    target.tvService = null;
    target.rl_container = null;
    target.ll_switch = null;

    // The listener views are held by this object, not by the target, so nulling the target's
    // fields first does not stop these calls from reaching them.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
