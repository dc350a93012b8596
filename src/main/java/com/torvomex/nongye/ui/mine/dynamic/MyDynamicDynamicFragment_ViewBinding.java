/*
 * Binds the fragment's easyrecycleview field to the view with id easyrecyclerview under the given
 * root view, and sets it back to null in unbind.
 */
package com.torvomex.nongye.ui.mine.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class MyDynamicDynamicFragment_ViewBinding implements Unbinder {
  private MyDynamicDynamicFragment target;

  @UiThread
  public MyDynamicDynamicFragment_ViewBinding(MyDynamicDynamicFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicDynamicFragment target = this.target;
    // The first unbind drops the target reference, so a second call throws here and does not clear
    // the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
