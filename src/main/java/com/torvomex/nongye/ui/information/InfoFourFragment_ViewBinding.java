/*
 * Finds the news recycler view by id inside the given root view, casts it to EasyRecyclerView and
 * stores it in the fragment's field; unbind clears that field.
 */
package com.torvomex.nongye.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class InfoFourFragment_ViewBinding implements Unbinder {
  private InfoFourFragment target;

  @UiThread
  public InfoFourFragment_ViewBinding(InfoFourFragment target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_news, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFourFragment target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
