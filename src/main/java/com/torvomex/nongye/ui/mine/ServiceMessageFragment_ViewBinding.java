/*
 * Binds the EasyRecyclerView with id easyrecyclerview under the given root into a
 * ServiceMessageFragment's easyrecycleview field. Unbind nulls that field and allows only one
 * call.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class ServiceMessageFragment_ViewBinding implements Unbinder {
  private ServiceMessageFragment target;

  @UiThread
  public ServiceMessageFragment_ViewBinding(ServiceMessageFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMessageFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
