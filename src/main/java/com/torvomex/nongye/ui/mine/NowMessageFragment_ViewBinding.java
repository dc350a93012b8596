/*
 * Butter Knife view binding for NowMessageFragment: the constructor looks up the easyrecyclerview
 * view inside source and stores it in the fragment's easyrecycleview field, and unbind clears that
 * field and this binding's own reference to the fragment.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class NowMessageFragment_ViewBinding implements Unbinder {
  private NowMessageFragment target;

  @UiThread
  public NowMessageFragment_ViewBinding(NowMessageFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error Butter Knife raises when the id is missing
    // from source or the view is not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowMessageFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
