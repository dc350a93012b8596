/*
 * Finds the fragment's EasyRecyclerView by id in the given root and stores it in its field, which
 * unbind clears again.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class PubRecommendFragment_ViewBinding implements Unbinder {
  private PubRecommendFragment target;

  @UiThread
  public PubRecommendFragment_ViewBinding(PubRecommendFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubRecommendFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
