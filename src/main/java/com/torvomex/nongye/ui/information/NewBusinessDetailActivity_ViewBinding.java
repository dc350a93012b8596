/*
 * Wires NewBusinessDetailActivity's fields to views found under source. Each tap listener passes
 * the tapped view to onViewClicked(View), which must tell them apart by id. Each clickable view is
 * also kept in a private field of its own, so unbind can detach its listener after nulling the
 * activity's fields. The binding holds the activity until unbind, and a second unbind throws.
 */
package com.torvomex.nongye.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds NewBusinessDetailActivity's views; the six tap targets (the numeric ids of its @OnClick) go to onViewClicked.
 */
public class NewBusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private NewBusinessDetailActivity target;

  /**
   * Kept only so unbind can remove the tap listener; it refers to the same view as tvPublish.
   */
  private View view_tv_publish;
  private View view_iv_share_click;
  private View view_iv_bottom_prise;
  private View view_ll_comment;
  private View view_et_comment;
  private View view_top_back;

  /**
   * This class has only this constructor, so the caller chooses the view tree to search, and that
   * tree must already hold every id below.
   */
  @UiThread
  public NewBusinessDetailActivity_ViewBinding(final NewBusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent under source
    // or the view has another class. A layout change therefore fails here, at bind time, rather
    // than later in use.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // topBack is cast to LinearLayout here, while the other information screens bind their back
    // view as RelativeLayout, so the layout element must match this class.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view_top_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field named view is bound as a TextView, so the element with id view in this layout must
    // be a TextView.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_click, "field 'ivShareClick' and method 'onViewClicked'");
    target.ivShareClick = Utils.castView(view, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    view_iv_share_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTopline = Utils.findRequiredViewAsType(source, R.id.view_topline, "field 'viewTopline'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_prise, "field 'ivBottomPrise' and method 'onViewClicked'");
    target.ivBottomPrise = Utils.castView(view, R.id.iv_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    view_iv_bottom_prise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    // The comment box takes taps too, so touching et_comment also reaches onViewClicked, besides
    // giving the field focus.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onViewClicked'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    view_et_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view_tv_publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    // llComment is cast to RelativeLayout; changing that layout element to another class breaks
    // this cast at bind time.
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    view_ll_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBusinessDetailActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws here before touching the
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the layout is torn down.
    target.easyRecyclerView = null;
    target.topBack = null;
    target.tvTitle = null;
    target.view = null;
    target.ivShareClick = null;
    target.viewTopline = null;
    target.ivBottomPrise = null;
    target.ivComment = null;
    target.tvCommentNumber = null;
    target.etComment = null;
    target.tvPublish = null;
    target.llComment = null;
    target.llBottomComment = null;

    // Each listener captures target, so removing the listeners stops any view that outlives the
    // activity from keeping it reachable or calling into it.
    view_tv_publish.setOnClickListener(null);
    view_tv_publish = null;

    view_iv_share_click.setOnClickListener(null);
    view_iv_share_click = null;

    view_iv_bottom_prise.setOnClickListener(null);
    view_iv_bottom_prise = null;

    view_ll_comment.setOnClickListener(null);
    view_ll_comment = null;

    view_et_comment.setOnClickListener(null);
    view_et_comment = null;

    view_top_back.setOnClickListener(null);
    view_top_back = null;
  }
}
