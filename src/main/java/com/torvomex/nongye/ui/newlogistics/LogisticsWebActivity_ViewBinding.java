/*
 * Connects a LogisticsWebActivity to its layout: it assigns tvTitle, rlShare and webview and
 * routes taps on rl_share and top_back through debounced listeners to onViewClicked, which
 * switches on the view id. unbind undoes both.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class LogisticsWebActivity_ViewBinding implements Unbinder {
  private LogisticsWebActivity target;

  private View viewRlShare;

  /**
   * top_back is bound only for its click, so the activity gets no field for it. This reference is
   * the only one unbind can use to detach its listener.
   */
  private View viewTopBack;

  @UiThread
  public LogisticsWebActivity_ViewBinding(LogisticsWebActivity target) {
    // The window decor view serves as the root for every lookup when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsWebActivity_ViewBinding(final LogisticsWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    viewTopBack = view;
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
    LogisticsWebActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlShare = null;
    target.webview = null;

    // Listeners are removed because each one captures the activity.
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
