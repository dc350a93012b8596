/*
 * Connects SearchInformationFragment's four view fields to views found by id under a given root
 * view, and sets them back to null on unbind. Each lookup fails if its view is missing or is of
 * another type, so the layout must contain all four ids.
 */
package com.torvomex.nongye.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the bindings as cleared.
   */
  private SearchInformationFragment target;

  @UiThread
  public SearchInformationFragment_ViewBinding(SearchInformationFragment target, View source) {
    this.target = target;

    target.tagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'tagFlowLayout1'", TagFlowLayout.class);
    target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ln_his = Utils.findRequiredViewAsType(source, R.id.search_ln, "field 'ln_his'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInformationFragment target = this.target;
    // A second unbind call fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call sees the bindings as gone.
    this.target = null;

    target.tagFlowLayout1 = null;
    target.tagFlowLayout2 = null;
    target.recyclerView = null;
    target.ln_his = null;
  }
}
