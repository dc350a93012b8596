/*
 * Generated ButterKnife binding that finds the easyrecycleview view by id and stores it in the
 * target's field, and unbind sets that field back to null. A missing view or one of the wrong type
 * makes findRequiredViewAsType throw.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class JoinSaleFragment_ViewBinding implements Unbinder {
  private JoinSaleFragment target;

  @UiThread
  public JoinSaleFragment_ViewBinding(JoinSaleFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws instead of unbinding again.
    this.target = null;

    target.easyrecycleview = null;
  }
}
