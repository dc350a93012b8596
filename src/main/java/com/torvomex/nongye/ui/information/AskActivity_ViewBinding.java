/*
 * Connects AskActivity to its layout. The constructor finds top_back, stores it in topBack and
 * sends its taps to onViewClicked, and unbind undoes both steps; a second unbind throws.
 */
package com.torvomex.nongye.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the views and taps of AskActivity to its layout.
 */
public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  private View viewtop_back;

  @UiThread
  public AskActivity_ViewBinding(AskActivity target) {
    // The lookup runs at once against the window's decor view, so setContentView must already have
    // run or the required view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    viewtop_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskActivity target = this.target;
    // After the first unbind, target is null, so a repeat call fails here instead of reaching the
    // already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    // The listener captures target, so removing it stops a view that outlives the activity from
    // keeping the activity reachable.
    viewtop_back.setOnClickListener(null);
    viewtop_back = null;
  }
}
