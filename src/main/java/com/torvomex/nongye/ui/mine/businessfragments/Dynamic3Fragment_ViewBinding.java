/*
 * Binds the fragment's easyrecycleview field to the view with id easyrecyclerview under the given
 * root, and clears that field on unbind.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class Dynamic3Fragment_ViewBinding implements Unbinder {
  private Dynamic3Fragment target;

  @UiThread
  public Dynamic3Fragment_ViewBinding(Dynamic3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic3Fragment target = this.target;
    // The first unbind sets target to null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
