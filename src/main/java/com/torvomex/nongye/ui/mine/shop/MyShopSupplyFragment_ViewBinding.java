/*
 * Looks up easyrecycleview in the fragment's inflated layout and assigns it to the fragment's
 * field; unbind clears that field. Because the target is cleared on the first call, a second
 * unbind throws IllegalStateException.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class MyShopSupplyFragment_ViewBinding implements Unbinder {
  private MyShopSupplyFragment target;

  @UiThread
  public MyShopSupplyFragment_ViewBinding(MyShopSupplyFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopSupplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.easyrecycleview = null;
  }
}
