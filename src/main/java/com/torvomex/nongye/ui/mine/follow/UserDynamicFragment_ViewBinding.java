/*
 * Binds the fragment's list view: the constructor finds easyrecycleview in the inflated layout and
 * assigns it to the fragment, and unbind clears that field and the held fragment so the binding
 * can be released once.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class UserDynamicFragment_ViewBinding implements Unbinder {
  private UserDynamicFragment target;

  @UiThread
  public UserDynamicFragment_ViewBinding(UserDynamicFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an EasyRecyclerView.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicFragment target = this.target;
    // A second unbind fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
  }
}
