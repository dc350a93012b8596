/*
 * Binds Dynamic1Fragment's single list view when ButterKnife.bind is called in onCreateView, and
 * the fragment keeps the result as unbinder. The constructor fails if easyrecyclerview is missing
 * from the inflated view. unbind nulls the field and throws if it is called a second time.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class Dynamic1Fragment_ViewBinding implements Unbinder {
  private Dynamic1Fragment target;

  @UiThread
  public Dynamic1Fragment_ViewBinding(Dynamic1Fragment target, View source) {
    this.target = target;

    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
