/*
 * Wires a FindBuyDetailActivity layout to the activity: it looks up views by id in a source view,
 * stores them in the activity's fields, and sends clicks on five views to the activity's single
 * onViewClicked method. The constructor does all lookups and listener setup at once, and keeps its
 * own references to the clickable views. unbind reverses this, and it must be called at most once,
 * after construction. Every listener calls the same onViewClicked, so the activity has to tell
 * clicks apart by the View it receives, for example by its id.
 */
package com.torvomex.nongye.ui.home.find;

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

public class FindBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as already
   * cleared.
   */
  private FindBuyDetailActivity target;

  /**
   * Kept only so unbind can detach the listener. The same view also goes into the activity's
   * ln_collect field.
   */
  private View collectView;

  private View titleRightView;

  private View titleRightEditView;

  private View titleBackView;

  private View itemCallView;

  @UiThread
  public FindBuyDetailActivity_ViewBinding(FindBuyDetailActivity target) {
    // Searches the whole window's decor view, so this constructor works only after the activity's
    // content view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBuyDetailActivity_ViewBinding(final FindBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has the
    // wrong type. The description string names the field in that message, so a layout that drops
    // or retypes an id fails here at bind time rather than later with a null field.
    target.itemPro = Utils.findRequiredViewAsType(source, R.id.item_pro, "field 'itemPro'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemThd = Utils.findRequiredViewAsType(source, R.id.item_thd, "field 'itemThd'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", TextView.class);
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.supplyDetailScroll = Utils.findRequiredViewAsType(source, R.id.supply_detail_scroll, "field 'supplyDetailScroll'", NestedScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.supplyDetailProgress = Utils.findRequiredViewAsType(source, R.id.supply_detail_progress, "field 'supplyDetailProgress'", ProgressBar.class);
    target.ln_nomy = Utils.findRequiredViewAsType(source, R.id.ln_nomy, "field 'ln_nomy'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then remembered in collectView for later listener removal.
    view = Utils.findRequiredView(source, R.id.collect, "field 'ln_collect' and method 'onViewClicked'");
    target.ln_collect = Utils.castView(view, R.id.collect, "field 'ln_collect'", LinearLayout.class);
    collectView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so a rapid double tap reaches onViewClicked once.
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
    // title_back and item_call are click targets only and fill no activity field, so the
    // references kept here are the binding's only handles on them.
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
    FindBuyDetailActivity target = this.target;
    // Copying target to a local and nulling the field before any other work makes a second unbind
    // call throw here instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPro = null;
    target.itemCount = null;
    target.itemThd = null;
    target.itemTime = null;
    target.itemDetail = null;
    target.itemCompany = null;
    target.itemName = null;
    target.supplyDetailScroll = null;
    target.swipe = null;
    target.supplyDetailProgress = null;
    target.ln_nomy = null;
    target.ln_collect = null;
    target.tv_collect = null;
    target.ln_call = null;
    target.title_right = null;
    target.title_right_edit = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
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
