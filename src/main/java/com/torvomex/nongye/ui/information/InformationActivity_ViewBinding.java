/*
 * Connects InformationActivity to its layout. top_back becomes topBack and sends taps to
 * onViewClicked, while viewPager and tablayout are filled with a type check. unbind clears the
 * three fields and the listener.
 */
package com.torvomex.nongye.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import com.flyco.tablayout.SegmentTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the views and taps of InformationActivity to its layout.
 */
public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View viewtop_back;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // The lookups run immediately against the decor view, so this must follow setContentView, as
    // the activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong class, throws IllegalStateException with the quoted
    // description naming the field that could not be bound.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    viewtop_back = view;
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
    InformationActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.viewPager = null;
    target.tablayout = null;
    // Removing the listener ends the view-to-listener-to-activity chain, so a lingering view no
    // longer keeps the activity reachable.
    viewtop_back.setOnClickListener(null);
    viewtop_back = null;
  }
}
