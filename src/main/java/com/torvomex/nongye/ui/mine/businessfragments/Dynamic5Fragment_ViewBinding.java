/*
 * Binds the fragment's easyrecycleview field to the easyrecyclerview view in the inflated layout
 * when built, and unbind sets the field back to null. unbind can run only once, since a second
 * call throws.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class Dynamic5Fragment_ViewBinding implements Unbinder {
  private Dynamic5Fragment target;

  @UiThread
  public Dynamic5Fragment_ViewBinding(Dynamic5Fragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic5Fragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
