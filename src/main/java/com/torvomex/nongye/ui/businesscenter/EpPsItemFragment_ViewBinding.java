/*
 * Binds the list view of an EpPsItemFragment from its root view, and unbind() clears it once. A
 * second unbind() throws, because the target field is already null.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class EpPsItemFragment_ViewBinding implements Unbinder {
  private EpPsItemFragment target;

  @UiThread
  public EpPsItemFragment_ViewBinding(EpPsItemFragment target, View source) {
    this.target = target;

    // Throws with this description if the id is missing or the view is not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpPsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
