/*
 * Finds MyCollectFragment's list by id under the given root and stores it in the fragment's
 * easyrecycleview field. A missing id makes the constructor throw. unbind nulls that field and
 * throws IllegalStateException if it is called a second time.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  @UiThread
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
