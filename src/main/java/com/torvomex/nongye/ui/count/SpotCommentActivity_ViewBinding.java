/*
 * Binds SpotCommentActivity's view fields to views found under a root view and sends clicks on
 * five of them to the activity's one onViewClicked handler. The constructor looks up each view by
 * id, stores it on the activity, and keeps its own reference to each clickable view. Later, unbind
 * clears the activity's fields, removes those listeners and ends the binding. A binding can be
 * unbound once; a second call throws.
 */
package com.torvomex.nongye.ui.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class SpotCommentActivity_ViewBinding implements Unbinder {
  private SpotCommentActivity target;

  /**
   * These five fields keep the clickable views here so unbind can still remove their listeners
   * after the activity's own fields have been set to null.
   */
  private View viewTopBack;

  private View viewIvShareClick;

  private View viewTvPublish;

  private View viewLlComment;

  private View viewIvBottomPrise;

  @UiThread
  public SpotCommentActivity_ViewBinding(SpotCommentActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched. The content layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotCommentActivity_ViewBinding(final SpotCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // goes into that error so it names the field and handler involved.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with the same kind of
    // message if it is not.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click listeners call this same method. The activity can only tell them apart
        // through the View passed in.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_comment, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_click, "field 'ivShareClick' and method 'onViewClicked'");
    target.ivShareClick = Utils.castView(view, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    viewIvShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_prise, "field 'ivBottomPrise' and method 'onViewClicked'");
    target.ivBottomPrise = Utils.castView(view, R.id.iv_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    viewIvBottomPrise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvCommentNumberRight = Utils.findRequiredViewAsType(source, R.id.tv_comment_number_right, "field 'tvCommentNumberRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotCommentActivity target = this.target;
    // target is set to null before anything else, so a repeated unbind call finds it null here and
    // fails instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleview = null;
    target.tvPublish = null;
    target.ivShareClick = null;
    target.ivBottomPrise = null;
    target.ivComment = null;
    target.tvCommentNumber = null;
    target.tvCommentNumberRight = null;
    target.llComment = null;
    target.view = null;
    target.etComment = null;
    target.llBottomComment = null;

    // The anonymous listeners capture the activity through the final target parameter. Clearing
    // them removes that reference from the view tree.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewIvShareClick.setOnClickListener(null);
    viewIvShareClick = null;
    viewIvBottomPrise.setOnClickListener(null);
    viewIvBottomPrise = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
  }
}
