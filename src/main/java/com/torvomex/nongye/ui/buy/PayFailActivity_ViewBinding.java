/*
 * Looks up the pay-failure views under the given root and stores them in the activity. Both
 * clickable views are kept in this binding's own fields so unbind can later detach them. unbind
 * clears the target, nulls the activity's three view fields, removes both listeners and throws if
 * it is called twice.
 */
package com.torvomex.nongye.ui.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the pay-failure screen's views; both back buttons call onViewClicked(View).
 */
public class PayFailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. It is null only after unbinding.
   */
  private PayFailActivity target;

  private View topBackView;

  private View tvBackView;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debounced listener ignores a tap that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFailTip = Utils.findRequiredViewAsType(source, R.id.tv_fail_tip, "field 'tvFailTip'", TextView.class);
    // tv_back has no field in the activity, so it is only looked up to attach the listener, and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    PayFailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.tvFailTip = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
