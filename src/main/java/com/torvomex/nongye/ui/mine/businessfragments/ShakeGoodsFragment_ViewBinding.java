/*
 * Binds the single EasyRecyclerView with id easyrecyclerview into ShakeGoodsFragment's
 * easyrecycleview field and clears it on unbind.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.jude.easyrecyclerview.EasyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the video grid of ShakeGoodsFragment.
 */
public class ShakeGoodsFragment_ViewBinding implements Unbinder {
  private ShakeGoodsFragment target;

  /**
   * There is no single-argument constructor because a fragment has no window; the caller passes
   * the fragment's inflated root as source.
   */
  @UiThread
  public ShakeGoodsFragment_ViewBinding(final ShakeGoodsFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so nulling the field is all unbind needs to do.
    target.easyrecycleview = null;
  }
}
