/*
 * Looks up SpotsFragment's views under the root view passed in and assigns them to the fragment's
 * fields. Six views are clickable: the three sort headers, the publish text, the comment row and
 * the share icon. All six call the same onViewClicked(View), so the fragment tells them apart by
 * the view it receives. This binding keeps each clickable view in its own field so unbind can
 * detach it. unbind may run once: it clears the target, nulls the fourteen fragment fields, then
 * removes all six listeners.
 */
package com.torvomex.nongye.ui.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.widget.TrendBrokenSingleLineView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds the views and taps of SpotsFragment to its layout.
 */
public class SpotsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and unbind uses that to detect a
   * repeated call.
   */
  private SpotsFragment target;

  /**
   * Holds the clickable views, so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View viewsort1;
  private View viewsort2;
  private View viewsort3;
  private View viewtv_publish;
  private View viewll_comment;
  private View viewiv_share_click;

  /**
   * There is no decor-view constructor here, so the caller must pass the fragment's own inflated
   * root view.
   */
  @UiThread
  public SpotsFragment_ViewBinding(final SpotsFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if sort1 is missing, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", LinearLayout.class);
    viewsort1 = view;
    // The debounced listener drops a tap that arrives while an earlier tap is still being handled,
    // so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // t1, t2 and t3 are bound right after their sort headers, in layout order.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", LinearLayout.class);
    viewsort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", LinearLayout.class);
    viewsort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 't3'", TextView.class);
    // The field easyrecycleview is bound to the id easyrecyclerview, which the layout must
    // contain.
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Like the sort headers, tvPublish is both stored in the fragment and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewtv_publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment row is itself clickable, separate from the tvCommentNumber text bound after it.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewll_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_click, "field 'ivShareClick' and method 'onViewClicked'");
    target.ivShareClick = Utils.castView(view, R.id.iv_share_click, "field 'ivShareClick'", ImageView.class);
    viewiv_share_click = view;
    // The last of the six clickable views, and it uses the same handler as the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType checks that the view is a TrendBrokenSingleLineView and fails with
    // the description otherwise.
    target.singleLineview = Utils.findRequiredViewAsType(source, R.id.single_lineview, "field 'singleLineview'", TrendBrokenSingleLineView.class);
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotsFragment target = this.target;
    // target is already null after a first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referring to views from this layout.
    target.sort1 = null;
    target.t1 = null;
    target.sort2 = null;
    target.t2 = null;
    target.sort3 = null;
    target.t3 = null;
    target.easyrecycleview = null;
    target.etComment = null;
    target.tvPublish = null;
    target.llComment = null;
    target.tvCommentNumber = null;
    target.ivShareClick = null;
    target.singleLineview = null;
    target.llBottomComment = null;
    // Each listener captured the fragment, so removing all six stops the views from holding it.
    viewsort1.setOnClickListener(null);
    viewsort1 = null;
    viewsort2.setOnClickListener(null);
    viewsort2 = null;
    viewsort3.setOnClickListener(null);
    viewsort3 = null;
    viewtv_publish.setOnClickListener(null);
    viewtv_publish = null;
    viewll_comment.setOnClickListener(null);
    viewll_comment = null;
    viewiv_share_click.setOnClickListener(null);
    viewiv_share_click = null;
  }
}
