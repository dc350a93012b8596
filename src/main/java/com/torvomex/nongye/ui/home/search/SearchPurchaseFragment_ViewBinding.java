/*
 * Binds the fragment's four annotated view fields: the constructor looks each one up by id in the
 * source view and casts it, and unbind sets those fields back to null and drops its reference to
 * the fragment.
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

public class SearchPurchaseFragment_ViewBinding implements Unbinder {
  private SearchPurchaseFragment target;

  @UiThread
  public SearchPurchaseFragment_ViewBinding(SearchPurchaseFragment target, View source) {
    this.target = target;

    target.tagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'tagFlowLayout1'", TagFlowLayout.class);
    target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ln_his = Utils.findRequiredViewAsType(source, R.id.search_ln, "field 'ln_his'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPurchaseFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout1 = null;
    target.tagFlowLayout2 = null;
    target.recyclerView = null;
    target.ln_his = null;
  }
}
