/*
 * Binds and releases the fragment's comment list view. The constructor looks up the required view
 * with id easyrecycleview_comment as an EasyRecyclerView and stores it in the target's field;
 * unbind clears that field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class LogisticsServicesFragment_ViewBinding implements Unbinder {
  private LogisticsServicesFragment target;

  @UiThread
  public LogisticsServicesFragment_ViewBinding(LogisticsServicesFragment target, View source) {
    this.target = target;

    target.easyrecycleviewComment = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_comment, "field 'easyrecycleviewComment'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleviewComment = null;
  }
}
