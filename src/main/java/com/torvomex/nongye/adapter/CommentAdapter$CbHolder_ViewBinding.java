/*
 * Binds the thirteen view fields of a CommentAdapter.CbHolder by looking each one up by resource
 * id in the given source view, and sets them back to null on unbind. The constructor fills every
 * field at once, and unbind may run only once per binding because the stored target is cleared.
 */
package com.torvomex.nongye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class CommentAdapter$CbHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is non-null from construction until unbind, and null
   * afterwards marks the binding as cleared.
   */
  private CommentAdapter.CbHolder target;

  @UiThread
  public CommentAdapter$CbHolder_ViewBinding(CommentAdapter.CbHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the source view or the view
    // is not of the requested class; the quoted field name is used in that error message.
    target.ivCb = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ivCb'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_des_img = Utils.findRequiredViewAsType(source, R.id.iv_des_img, "field 'iv_des_img'", ImageView.class);
    target.tv_des_content = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'tv_des_content'", TextView.class);
    target.tv_read_number = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tv_read_number'", TextView.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.tv_prise_number = Utils.findRequiredViewAsType(source, R.id.tv_prise_number, "field 'tv_prise_number'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CbHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from holding on to views after unbinding.
    target.ivCb = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_des_img = null;
    target.tv_des_content = null;
    target.tv_read_number = null;
    target.tv_comment_number = null;
    target.tv_prise_number = null;
    target.ll_content = null;
    target.ll_container = null;
    target.tv_delete = null;
  }
}
