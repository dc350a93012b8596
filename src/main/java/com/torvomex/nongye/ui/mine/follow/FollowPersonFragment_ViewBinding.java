/*
 * Connects FollowPersonFragment's list field to the easyrecyclerview view under the fragment's
 * root and clears it again on unbind. findRequiredViewAsType throws if the id is missing or the
 * view is not an EasyRecyclerView.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class FollowPersonFragment_ViewBinding implements Unbinder {
  private FollowPersonFragment target;

  @UiThread
  public FollowPersonFragment_ViewBinding(FollowPersonFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPersonFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
