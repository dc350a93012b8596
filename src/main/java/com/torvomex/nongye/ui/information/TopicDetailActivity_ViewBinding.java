/*
 * Wires TopicDetailActivity to its layout. Twelve fields are filled from views under source, and
 * six views pass taps to onViewClicked(View), which tells them apart by id. Two of those views,
 * top_back and see_all, have no field and are kept here only as private views so unbind can detach
 * them. unbind nulls the fields and listeners, and throws on a second call.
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
 * Binds the views and taps of TopicDetailActivity to its layout.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View viewiv_bottom_prise;
  private View viewll_comment;
  private View viewtop_back;
  private View viewtv_publish;
  private View viewiv_share_click;
  private View viewsee_all;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The lookups run at once against the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing or mistyped view throws
    // IllegalStateException with the quoted field description, leaving the fields after it
    // unbound.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_comment, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewtv_publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment box gets no listener here; among the comment views, only tv_publish, ll_comment
    // and iv_bottom_prise report taps.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_share_click, "field 'ivShareClick' and method 'onViewClicked'");
    target.ivShareClick = Utils.castView(view, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    viewiv_share_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_prise, "field 'ivBottomPrise' and method 'onViewClicked'");
    target.ivBottomPrise = Utils.castView(view, R.id.iv_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    viewiv_bottom_prise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    // llComment is cast to RelativeLayout, so the layout element must be that class or a subclass.
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    viewll_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    // The refresh container is read from the id refresh, not from a name matching the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound only for its tap: here the back button has no field and reports through
    // onViewClicked(View), so that method must handle the top_back id.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    viewtop_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // see_all is likewise bound only for its tap and must be handled by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onViewClicked'");
    viewsee_all = view;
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
    TopicDetailActivity target = this.target;
    // After the first unbind target is null, so repeating the call throws rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.easyrecycleview = null;
    target.tvPublish = null;
    target.etComment = null;
    target.ivShareClick = null;
    target.ivBottomPrise = null;
    target.tvCommentNumber = null;
    target.llComment = null;
    target.llBottomComment = null;
    target.tvTitle = null;
    target.ivComment = null;
    target.swipeRefreshLayout = null;
    // Each listener captures target, so removing all six stops a view that outlives the activity
    // from keeping it reachable or calling into it.
    viewiv_bottom_prise.setOnClickListener(null);
    viewiv_bottom_prise = null;
    viewll_comment.setOnClickListener(null);
    viewll_comment = null;
    viewtop_back.setOnClickListener(null);
    viewtop_back = null;
    viewtv_publish.setOnClickListener(null);
    viewtv_publish = null;
    viewiv_share_click.setOnClickListener(null);
    viewiv_share_click = null;
    viewsee_all.setOnClickListener(null);
    viewsee_all = null;
  }
}
