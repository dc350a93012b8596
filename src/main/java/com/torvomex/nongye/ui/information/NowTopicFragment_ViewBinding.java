/*
 * Wires NowTopicFragment's fields to views under source and sends taps on five views to
 * onViewClicked(View), which tells them apart by id. tv_all_comment is clickable but has no field.
 * The comment box et_comment is bound without a listener. unbind nulls the fields, detaches the
 * five listeners, and throws if called a second time.
 */
package com.torvomex.nongye.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the views and taps of NowTopicFragment to its layout.
 */
public class NowTopicFragment_ViewBinding implements Unbinder {
  private NowTopicFragment target;

  private View viewiv_bottom_prise;
  private View viewiv_share_click;
  private View viewtv_all_comment;
  private View viewll_comment;
  private View viewtv_publish;

  /**
   * Only this two-argument form exists, so the given root must already contain every id below;
   * otherwise the first missing lookup throws.
   */
  @UiThread
  public NowTopicFragment_ViewBinding(final NowTopicFragment target, View source) {
    this.target = target;

    View view;
    // Lookups follow the layout ids, not the field names: this field reads
    // easyrecyclerview_comment, and swipeRefreshLayout reads refresh.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_comment, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    viewll_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
    // Bound without a listener, so taps on the comment box go to the EditText itself and never
    // reach onViewClicked.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewtv_publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    // The field named view is cast to TextView, so that element in the layout must be a TextView.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_prise, "field 'ivBottomPrise' and method 'onViewClicked'");
    target.ivBottomPrise = Utils.castView(view, R.id.iv_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    viewiv_bottom_prise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_click, "field 'ivShareClick' and method 'onViewClicked'");
    target.ivShareClick = Utils.castView(view, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    viewiv_share_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its tap; the fragment keeps no field for this view, so only this private
    // reference can later remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onViewClicked'");
    viewtv_all_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NowTopicFragment target = this.target;
    // A second unbind throws here instead of running into the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyrecycleview = null;
    target.swipeRefreshLayout = null;
    target.llComment = null;
    target.tvCommentNumber = null;
    target.llBottomComment = null;
    target.etComment = null;
    target.tvPublish = null;
    target.ivComment = null;
    target.view = null;
    target.ivBottomPrise = null;
    target.ivShareClick = null;
    // Each listener captures target, so detaching them stops taps on views that are still attached
    // from reaching the fragment after unbind.
    viewiv_bottom_prise.setOnClickListener(null);
    viewiv_bottom_prise = null;
    viewiv_share_click.setOnClickListener(null);
    viewiv_share_click = null;
    viewtv_all_comment.setOnClickListener(null);
    viewtv_all_comment = null;
    viewll_comment.setOnClickListener(null);
    viewll_comment = null;
    viewtv_publish.setOnClickListener(null);
    viewtv_publish = null;
  }
}
