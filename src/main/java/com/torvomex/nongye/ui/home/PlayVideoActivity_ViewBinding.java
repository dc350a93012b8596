/*
 * Connects PlayVideoActivity's annotated fields to views found under a source view, and removes
 * those links again on unbind. The constructor must run once the layout exists, since every lookup
 * is required and throws when an id is absent. unbind may run only once, because it nulls target
 * and a second call throws.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Binds PlayVideoActivity's views and routes the back tap to onViewClicked.
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.topBack has been nulled.
   */
  private View viewTopBack;

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when top_back is absent or is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.jcvideo = Utils.findRequiredViewAsType(source, R.id.jcvideo, "field 'jcvideo'", JCVideoPlayerStandard.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvViewsNumber = Utils.findRequiredViewAsType(source, R.id.tv_views_number, "field 'tvViewsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.jcvideo = null;
    target.tvUsername = null;
    target.tvViewsNumber = null;

    // Clearing the listener drops the listener's reference to the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
