/*
 * Binds and releases the fragment's single list view: the constructor finds easyrecyclerview in
 * the given view and stores it on the fragment, and unbind clears that field and the target,
 * throwing if called a second time.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class MyCollectRightFragment_ViewBinding implements Unbinder {
  private MyCollectRightFragment target;

  @UiThread
  public MyCollectRightFragment_ViewBinding(MyCollectRightFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
