/*
 * Wires views from a GoodsDetailActivity layout into the activity's fields and routes clicks on
 * five views to the activity's single onViewClicked handler. Each view is looked up by id under a
 * root view, cast to the field's type and assigned. The views that take clicks are also kept in
 * private fields so that unbind can later detach their listeners. unbind may run once after
 * binding: it nulls each bound field on the activity, clears the listeners and drops the target,
 * and a second call throws.
 */
package com.torvomex.nongye.ui.home.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null after that, which is how unbind detects a repeated call.
   */
  private GoodsDetailActivity target;

  /**
   * These are the views that got click listeners. title_back and item_call are kept only here,
   * because the activity has no field for them.
   */
  private View collectView;
  private View titleRightView;
  private View titleRightEditView;
  private View titleBackView;
  private View itemCallView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing under source or the view is not of
    // the given class. The quoted text names the field in that error message.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.supply_detail_progress, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.supply_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.itemNo = Utils.findRequiredViewAsType(source, R.id.item_no, "field 'itemNo'", TextView.class);
    target.itemC = Utils.findRequiredViewAsType(source, R.id.item_c, "field 'itemC'", TextView.class);
    target.itemM = Utils.findRequiredViewAsType(source, R.id.item_m, "field 'itemM'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemCx = Utils.findRequiredViewAsType(source, R.id.item_cx, "field 'itemCx'", TextView.class);
    target.itemCc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'itemCc'", TextView.class);
    target.itemBcxx = Utils.findRequiredViewAsType(source, R.id.item_bcxx, "field 'itemBcxx'", TextView.class);
    target.itemLxr = Utils.findRequiredViewAsType(source, R.id.item_lxr, "field 'itemLxr'", TextView.class);
    target.ln_nomy = Utils.findRequiredViewAsType(source, R.id.ln_nomy, "field 'ln_nomy'", LinearLayout.class);
    // Looked up as a plain View first, so one reference serves the typed field, the listener and
    // collectView.
    view = Utils.findRequiredView(source, R.id.collect, "field 'ln_collect' and method 'onViewClicked'");
    target.ln_collect = Utils.castView(view, R.id.collect, "field 'ln_collect'", LinearLayout.class);
    collectView = view;
    // The debouncing listener ignores clicks that come while an earlier click is still being
    // handled, then passes the clicked view on. The activity tells the five click sources apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'tv_collect'", TextView.class);
    target.ln_call = Utils.findRequiredViewAsType(source, R.id.ln_call, "field 'ln_call'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onViewClicked'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'title_right_edit' and method 'onViewClicked'");
    target.title_right_edit = Utils.castView(view, R.id.title_right_edit, "field 'title_right_edit'", TextView.class);
    titleRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_call, "method 'onViewClicked'");
    itemCallView = view;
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
    GoodsDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view fields that
    // the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call hits the guard above even if a step below
    // throws.
    this.target = null;

    target.swipe = null;
    target.progressBar = null;
    target.scrollView = null;
    target.itemNo = null;
    target.itemC = null;
    target.itemM = null;
    target.itemTime = null;
    target.itemType = null;
    target.itemCount = null;
    target.itemPrice = null;
    target.itemCx = null;
    target.itemCc = null;
    target.itemBcxx = null;
    target.itemLxr = null;
    target.ln_nomy = null;
    target.ln_collect = null;
    target.tv_collect = null;
    target.ln_call = null;
    target.title_right = null;
    target.title_right_edit = null;

    // The anonymous listeners capture the activity, so removing them means the views no longer
    // hold it through the click handlers.
    collectView.setOnClickListener(null);
    collectView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleRightEditView.setOnClickListener(null);
    titleRightEditView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    itemCallView.setOnClickListener(null);
    itemCallView = null;
  }
}
