/*
 * Binds CountActivity's topBack, viewPager and tablayout fields to views under a source view,
 * casting each view to the type the activity declares. Clicks on top_back go to onViewClicked
 * through a DebouncingOnClickListener, and unbind clears the fields and detaches that listener.
 */
package com.torvomex.nongye.ui.count;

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

public class CountActivity_ViewBinding implements Unbinder {
  private CountActivity target;

  private View topBackView;

  @UiThread
  public CountActivity_ViewBinding(CountActivity target) {
    // When only the activity is given, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountActivity_ViewBinding(final CountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // In this layout, top_back must be a RelativeLayout to match the field's type; if it is not,
    // the cast's error names the field.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.viewPager = null;
    target.tablayout = null;

    // The listener is removed through the stored view, because target.topBack was already set to
    // null above.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
