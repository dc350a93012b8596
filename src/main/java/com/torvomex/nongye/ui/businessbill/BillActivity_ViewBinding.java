// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.businessbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BillActivity's six annotated fields from the layout and hooks four of those views to
 * onViewClicked; unbind reverses both and can run once.
 */
public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  private View view2131297804;

  private View view2131296708;

  private View view2131297586;

  private View view2131297330;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Roots the lookups at the window's decor view, so setContentView must run first, as
    // BillActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup yields both the topBack field and its click target; the quoted text
    // names both in the failure message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    view2131297804 = view;
    // Debounced: a repeat tap before the current click has been handled does not reach
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tablayout and viewPager get fields only, with no click binding.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    // Tapping either date label calls onViewClicked, which opens the date picker for that end of
    // the range.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last; BillActivity reads it only after bind returns.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, so the activity no longer points at views of its
    // layout.
    target.topBack = null;
    target.ivSearch = null;
    target.tablayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.viewPager = null;

    // Listeners are removed last; each one captured target, so removing it drops that reference
    // too.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
