/*
 * Fills SupplyAndBuyFragment's list field from the inflated view and clears it on unbind. Unbind
 * may run only once; a second call finds target already null and throws IllegalStateException.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class SupplyAndBuyFragment_ViewBinding implements Unbinder {
  private SupplyAndBuyFragment target;

  @UiThread
  public SupplyAndBuyFragment_ViewBinding(SupplyAndBuyFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view found is not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyAndBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
