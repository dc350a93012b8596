/*
 * Connects LogisticsTransportFragment to its MagicIndicator and ViewPager: the constructor finds
 * both required views in the given layout by id, typed to their classes, and stores them in the
 * fragment's fields. unbind nulls both fields and forgets the fragment, throwing
 * IllegalStateException if the bindings were already cleared.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LogisticsTransportFragment_ViewBinding implements Unbinder {
  private LogisticsTransportFragment target;

  @UiThread
  public LogisticsTransportFragment_ViewBinding(LogisticsTransportFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsTransportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
  }
}
