/*
 * Connects TransportFragment's easyrecycleview field to the view with id
 * easyrecycleview_transport, and clears the field again on unbind. findRequiredViewAsType makes a
 * missing or wrongly typed view fail at bind time.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class TransportFragment_ViewBinding implements Unbinder {
  private TransportFragment target;

  @UiThread
  public TransportFragment_ViewBinding(TransportFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_transport, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
