/*
 * Binds DataAnalyseActivity's segment tab bar and ViewPager from its layout, searching the
 * window's decor view by default, and clears both in unbind; a missing or wrongly typed view makes
 * the constructor throw IllegalStateException.
 */
package com.torvomex.nongye.ui.businessbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.torvomex.nongye.R;

public class DataAnalyseActivity_ViewBinding implements Unbinder {
  private DataAnalyseActivity target;

  @UiThread
  public DataAnalyseActivity_ViewBinding(DataAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataAnalyseActivity_ViewBinding(DataAnalyseActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAnalyseActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.viewpager = null;
  }
}
