/*
 * Connects TransportOrderFragment's easyrecycleview field to the view with id
 * easyrecycleview_transport in the shared fragment_transport layout, and clears it on unbind. A
 * missing or wrongly typed view fails at bind time.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class TransportOrderFragment_ViewBinding implements Unbinder {
  private TransportOrderFragment target;

  @UiThread
  public TransportOrderFragment_ViewBinding(TransportOrderFragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_transport, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportOrderFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
