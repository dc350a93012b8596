/*
 * Binds MyReleaseActivity's views by id to its fields and sends clicks on title_right and
 * title_back to onViewClicked through debouncing listeners; unbind undoes this.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View titleRightView;

  private View titleBackView;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    View view;
    // title_right is both the bt field and a click target, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.title_right, "field 'bt'", Button.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    MyReleaseActivity target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;
    target.tv_title = null;
    target.bt = null;

    // Removing the listeners and dropping the view references stops these views from holding on to
    // the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
