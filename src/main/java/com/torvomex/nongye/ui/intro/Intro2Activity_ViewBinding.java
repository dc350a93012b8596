/*
 * Binds Intro2Activity's pager, indicator and button through ButterKnife, wires the button to
 * onViewClicked, and clears it all again on unbind. The constructor looks up each required view
 * under a root view and keeps the button so unbind can detach its listener. unbind works only
 * once; a second call throws because the target is already null.
 */
package com.torvomex.nongye.ui.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import me.relex.circleindicator.CircleIndicator;

public class Intro2Activity_ViewBinding implements Unbinder {
  private Intro2Activity target;

  private View introButtonView;

  @UiThread
  public Intro2Activity_ViewBinding(Intro2Activity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Intro2Activity_ViewBinding(final Intro2Activity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // One lookup serves both the bt field and the click handler; the view is then cast to Button.
    view = Utils.findRequiredView(source, R.id.intro_button, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.intro_button, "field 'bt'", Button.class);
    introButtonView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not started twice by a
    // double tap.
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
    Intro2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
    target.bt = null;

    introButtonView.setOnClickListener(null);
    introButtonView = null;
  }
}
