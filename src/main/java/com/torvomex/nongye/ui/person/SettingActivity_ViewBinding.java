// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a SettingActivity to its layout: it assigns the tCache and version text fields. It
 * routes taps on six views (title_back, password, service, exit, clean_cache and f) to
 * onViewClicked, which must tell them apart by view id. unbind undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private SettingActivity target;

  /**
   * Holds the title_back view only so unbind can detach its listener. Each of the five fields
   * below does the same for one more clickable view, in the order they are bound.
   */
  private View view2131297157;

  private View view2131296922;

  private View view2131297103;

  private View view2131296484;

  private View view2131296352;

  private View view2131296485;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are looked up as TextView; a missing id or another view type makes the lookup
    // throw, naming the field in its message.
    target.tCache = Utils.findRequiredViewAsType(source, R.id.t_cache, "field 'tCache'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound for clicks only get no field on the activity, which can reach them only through
    // the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.password, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f, "method 'onViewClicked'");
    view2131296485 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tCache = null;
    target.version = null;

    // Each listener captures the activity, so all six are removed before their references are
    // dropped.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
