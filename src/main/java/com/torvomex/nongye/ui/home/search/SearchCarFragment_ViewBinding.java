/*
 * Butter Knife view binding for SearchCarFragment. The constructor looks up four views by id in
 * the given root and assigns them to the fragment's fields, throwing if a view is missing or has
 * the wrong type. unbind clears those fields again.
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

public class SearchCarFragment_ViewBinding implements Unbinder {
  private SearchCarFragment target;

  @UiThread
  public SearchCarFragment_ViewBinding(SearchCarFragment target, View source) {
    this.target = target;

    target.tagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'tagFlowLayout1'", TagFlowLayout.class);
    target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ln_his = Utils.findRequiredViewAsType(source, R.id.search_ln, "field 'ln_his'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarFragment target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout1 = null;
    target.tagFlowLayout2 = null;
    target.recyclerView = null;
    target.ln_his = null;
  }
}
