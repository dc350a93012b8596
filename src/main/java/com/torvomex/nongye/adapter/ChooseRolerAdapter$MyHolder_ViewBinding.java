/*
 * Binds the three views of one role row to a ChooseRolerAdapter.MyHolder. unbind nulls each of
 * them and throws if it is called a second time.
 */
package com.torvomex.nongye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class ChooseRolerAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChooseRolerAdapter.MyHolder target;

  @UiThread
  public ChooseRolerAdapter$MyHolder_ViewBinding(ChooseRolerAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before nulling the views lets a repeat unbind call detect that the
    // bindings are already gone.
    ChooseRolerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.ivCheck = null;
    target.tvLimit = null;
  }
}
