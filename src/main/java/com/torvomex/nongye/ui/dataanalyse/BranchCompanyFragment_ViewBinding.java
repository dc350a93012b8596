/*
 * Binds the fragment's recycler view field to the view with id easyrecyclerview inside the
 * inflated layout, and clears that field again on unbind.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class BranchCompanyFragment_ViewBinding implements Unbinder {
  private BranchCompanyFragment target;

  @UiThread
  public BranchCompanyFragment_ViewBinding(BranchCompanyFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchCompanyFragment target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
