/*
 * Binds the views of one bank card row to the fields of a BankCardAdapter.CbHolder, and can
 * release them again. The constructor looks up each view by id and fails if a view is absent or
 * has another type. unbind nulls every field and may run only once per binding.
 */
package com.torvomex.nongye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class BankCardAdapter$CbHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BankCardAdapter.CbHolder target;

  @UiThread
  public BankCardAdapter$CbHolder_ViewBinding(BankCardAdapter.CbHolder target, View source) {
    this.target = target;

    // The field named ivCb is bound to the view with id ck_box.
    target.ivCb = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ivCb'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // repeat call therefore finds null and throws.
    BankCardAdapter.CbHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCb = null;
    target.ivIcon = null;
    target.tvName = null;
    target.llTop = null;
    target.tvType = null;
    target.tvId = null;
    target.cardview = null;
    target.llContainer = null;
    target.iv_bg = null;
  }
}
