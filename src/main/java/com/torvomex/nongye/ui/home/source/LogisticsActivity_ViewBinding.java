// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects LogisticsActivity's pager and two radio buttons to its fields. It sends clicks from
 * those buttons, the back button and the right-hand title button to one onViewClicked handler.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * The goods button; the three view fields below hold the car, back and right title views for
   * unbind.
   */
  private View view2131296883;

  private View view2131296882;

  private View view2131297157;

  private View view2131297160;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // The pager is stored only; no listener is set on it here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.logistics_goods, "field 'rb_goods' and method 'onViewClicked'");
    target.rb_goods = Utils.castView(view, R.id.logistics_goods, "field 'rb_goods'", RadioButton.class);
    view2131296883 = view;
    // This is a click listener, not a checked-change listener, so onViewClicked runs on taps and
    // not when code changes the checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car button, bound the same way as the goods button.
    view = Utils.findRequiredView(source, R.id.logistics_car, "field 'rb_car' and method 'onViewClicked'");
    target.rb_car = Utils.castView(view, R.id.logistics_car, "field 'rb_car'", RadioButton.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view2131297160 = view;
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
    LogisticsActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rb_goods = null;
    target.rb_car = null;

    // All four click listeners are removed before the views are released.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
  }
}
