/*
 * Wires the fragment's EasyRecyclerView field to its view for ButterKnife: the constructor finds
 * it by id and assigns it, and unbind clears it.
 */
package com.torvomex.nongye.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class InfoOneFragment_ViewBinding implements Unbinder {
  private InfoOneFragment target;

  @UiThread
  public InfoOneFragment_ViewBinding(InfoOneFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or the view is not an EasyRecyclerView.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoOneFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
