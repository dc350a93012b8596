/*
 * Connects three tappable views of AuthenActivity (top_back, tv_enterprise, tv_person) to one
 * click handler without storing any of them on the activity. The constructor looks each one up by
 * id, keeps it in its own field and installs a debouncing listener. unbind() then removes the
 * listeners and clears those fields, and a second call throws.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the back, enterprise and personal buttons of the verification entry to onViewClicked(View).
 */
public class AuthenActivity_ViewBinding implements Unbinder {
  private AuthenActivity target;

  private View topBackView;

  private View tvEnterpriseView;

  private View tvPersonView;

  /**
   * Searches the window's decor view, so this constructor needs the activity's layout to be set
   * first.
   */
  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenActivity_ViewBinding(final AuthenActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks an id, findRequiredView throws an IllegalStateException that names
    // "method 'onViewClicked'". A missing view therefore fails at bind time rather than on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "method 'onViewClicked'");
    tvEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "method 'onViewClicked'");
    tvPersonView = view;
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
    AuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes a repeated unbind() hit the check above.
    this.target = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    tvEnterpriseView.setOnClickListener(null);
    tvEnterpriseView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
  }
}
