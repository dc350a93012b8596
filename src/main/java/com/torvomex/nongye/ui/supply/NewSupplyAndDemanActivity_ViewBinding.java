/*
 * Binds the supply-and-demand activity's back control, tab layout and view pager, and sends back
 * clicks to the activity. The one-argument constructor searches the activity's decor view. unbind
 * clears the three fields and the back listener and throws if called twice.
 */
package com.torvomex.nongye.ui.supply;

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

public class NewSupplyAndDemanActivity_ViewBinding implements Unbinder {
  private NewSupplyAndDemanActivity target;

  /**
   * Kept so unbind can remove the back control's listener.
   */
  private View topBackView;

  @UiThread
  public NewSupplyAndDemanActivity_ViewBinding(NewSupplyAndDemanActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSupplyAndDemanActivity_ViewBinding(final NewSupplyAndDemanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, since the activity's method takes no view.
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSupplyAndDemanActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tablayout = null;
    target.viewPager = null;

    // Removing the listener drops its captured reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
