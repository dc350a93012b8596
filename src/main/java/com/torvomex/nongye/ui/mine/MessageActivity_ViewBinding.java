/*
 * Fills MessageActivity's four view fields and routes the back view's tap to onViewClicked(View),
 * which finishes the activity. ButterKnife.bind(this) in MessageActivity.onCreate reaches this
 * class through its single (MessageActivity, View) constructor, passing the window's root view.
 * unbind() clears the fields and the back listener and can be called only once.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvomex.nongye.R;

/**
 * Binds MessageActivity's views and routes the back tap to onViewClicked.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewTopBack;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // top_back serves as both a field and a click target. It is found once, cast to LinearLayout
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, tab bar and pager are bound as fields only; none of them gets a listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind() fails at the check above, because target is already null.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.slidingTablayout = null;
    target.viewpager = null;

    // Removing the listener lets the back view drop its reference to the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
