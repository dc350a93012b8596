// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.businesscenter;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BusinessCenterOrderActivity's back button, tab bar and pager to its layout. A tap on the
 * back button calls the activity's no-argument onViewClicked(). The clickable view is kept in this
 * binding's field so unbind can remove its listener. unbind clears the target, nulls the three
 * view fields and throws if it is called again.
 */
public class BusinessCenterOrderActivity_ViewBinding implements Unbinder {
  private BusinessCenterOrderActivity target;

  private View view2131297804;

  @UiThread
  public BusinessCenterOrderActivity_ViewBinding(BusinessCenterOrderActivity target) {
    // Uses the window's decor view as the root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCenterOrderActivity_ViewBinding(final BusinessCenterOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks top_back.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler without an argument, matching the activity's onViewClicked().
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tablayout = null;
    target.viewPager = null;

    // Detaches the debounced listener so the view no longer holds the activity.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
