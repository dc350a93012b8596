/*
 * Binds ChildeCommentActivity's view fields to layout views by id. The close, like and publish
 * views also get click listeners that all call onViewClicked, which tells them apart by view id. A
 * required id missing from the layout makes the lookup fail at bind time. unbind reverses all of
 * this and can run only once.
 */
package com.torvomex.nongye.ui.information;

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
import com.torvomex.nongye.widget.FolderTextView;

public class ChildeCommentActivity_ViewBinding implements Unbinder {
  private ChildeCommentActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target fields are cleared.
   */
  private View closeView;
  private View praiseView;
  private View publishView;

  @UiThread
  public ChildeCommentActivity_ViewBinding(ChildeCommentActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildeCommentActivity_ViewBinding(final ChildeCommentActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up, cast into the field and stored, then given a
    // DebouncingOnClickListener, which drops rapid repeat clicks before onViewClicked is called.
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
    target.ivPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers only need a typed lookup.
    target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
    target.ivPopIcon = Utils.findRequiredViewAsType(source, R.id.iv_pop_icon, "field 'ivPopIcon'", ImageView.class);
    target.tvPopName = Utils.findRequiredViewAsType(source, R.id.tv_pop_name, "field 'tvPopName'", TextView.class);
    target.tvPopTime = Utils.findRequiredViewAsType(source, R.id.tv_pop_time, "field 'tvPopTime'", TextView.class);
    target.tvPopSpanner = Utils.findRequiredViewAsType(source, R.id.tv_pop_spanner, "field 'tvPopSpanner'", FolderTextView.class);
    target.ivPopPrise = Utils.findRequiredViewAsType(source, R.id.iv_pop_prise, "field 'ivPopPrise'", ImageView.class);
    target.tvPopFirstNumber = Utils.findRequiredViewAsType(source, R.id.tv_pop_first_number, "field 'tvPopFirstNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pop_praise, "field 'llPopPraise' and method 'onViewClicked'");
    target.llPopPraise = Utils.castView(view, R.id.ll_pop_praise, "field 'llPopPraise'", LinearLayout.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.easyrecyclerviewPopHor = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_pop_hor, "field 'easyrecyclerviewPopHor'", EasyRecyclerView.class);
    target.recyclerViewPopVer = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_pop, "field 'recyclerViewPopVer'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildeCommentActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.ivPopClose = null;
    target.tvPopTitle = null;
    target.ivPopIcon = null;
    target.tvPopName = null;
    target.tvPopTime = null;
    target.tvPopSpanner = null;
    target.ivPopPrise = null;
    target.tvPopFirstNumber = null;
    target.llPopPraise = null;
    target.easyrecyclerviewPopHor = null;
    target.recyclerViewPopVer = null;
    target.tvPublish = null;
    target.etComment = null;
    target.llBottomComment = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
