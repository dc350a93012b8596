// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects CarActivity's view fields and click handler to the inflated layout, and undoes that in
 * unbind; target holds the activity until unbind clears it.
 */
public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  /**
   * view2131296869, view2131296866 and view2131297157 keep the ln_driver, ln_car and title_back
   * views so that unbind can detach their listeners.
   */
  private View view2131296869;

  private View view2131296866;

  private View view2131297157;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, so a
    // layout without title_text, viewpager, ln_driver, ln_car or title_back fails here rather than
    // later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ln_driver, "field 'lnDriver' and method 'onViewClicked'");
    target.lnDriver = Utils.castView(view, R.id.ln_driver, "field 'lnDriver'", LinearLayout.class);
    view2131296869 = view;
    // All three views route to the same onViewClicked, which must tell them apart by the view
    // passed in; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_car, "field 'lnCar' and method 'onViewClicked'");
    target.lnCar = Utils.castView(view, R.id.ln_car, "field 'lnCar'", LinearLayout.class);
    view2131296866 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.viewpager = null;
    target.lnDriver = null;
    target.lnCar = null;

    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
