/*
 * Binds TransOrderCommentActivity's views. Each annotated field is looked up by id in the given
 * root view and cast to its type, and the back, submit and default-image views get click listeners
 * that forward to onViewClicked. unbind reverses this by clearing the fields and the listeners,
 * and it can run only once.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class TransOrderCommentActivity_ViewBinding implements Unbinder {
  private TransOrderCommentActivity target;

  private View topBackView;
  private View tvSubmitView;
  private View ivDefaultView;

  @UiThread
  public TransOrderCommentActivity_ViewBinding(TransOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransOrderCommentActivity_ViewBinding(final TransOrderCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout,
    // so a layout that lacks one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap on back, submit or the default image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_trans_order_no, "field 'tvTransOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerviewPhoto = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_photo, "field 'easyrecyclerviewPhoto'", EasyRecyclerView.class);
    target.easyrecyclerviewStar = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_star, "field 'easyrecyclerviewStar'", EasyRecyclerView.class);
    target.etMore = Utils.findRequiredViewAsType(source, R.id.et_more, "field 'etMore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransOrderCommentActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvSubmit = null;
    target.tvTransOrderNo = null;
    target.tvTime = null;
    target.etComment = null;
    target.ivDefault = null;
    target.easyrecyclerviewPhoto = null;
    target.easyrecyclerviewStar = null;
    target.etMore = null;

    // The click listeners reference the activity, so they are detached along with the view
    // references.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
  }
}
