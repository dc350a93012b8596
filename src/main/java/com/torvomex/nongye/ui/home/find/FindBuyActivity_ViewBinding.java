/*
 * Binds the views and click handlers of a FindBuyActivity by looking up required views by id in a
 * source view, casting and assigning them to the activity's fields, and attaching click listeners
 * that all forward to the activity's onViewClicked. Four of the clicked views are also kept here
 * so unbind can detach their listeners. unbind clears every assigned field and listener and may
 * run only once per binding.
 */
package com.torvomex.nongye.ui.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class FindBuyActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared to null by unbind, which is how a second unbind call is
   * detected.
   */
  private FindBuyActivity target;

  /**
   * Kept only so unbind can remove the listeners; title_back and title_right have no field on the
   * activity, so these are their only references here.
   */
  private View sort1View;
  private View sort2View;
  private View titleBackView;
  private View titleRightView;

  @UiThread
  public FindBuyActivity_ViewBinding(FindBuyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBuyActivity_ViewBinding(final FindBuyActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    View view;
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the method, for use in that error message.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'ln_sort1' and method 'onViewClicked'");
    target.ln_sort1 = Utils.castView(view, R.id.sort1, "field 'ln_sort1'", LinearLayout.class);
    // The debouncing listener drops rapid repeat clicks, so a double tap forwards only one click
    // to onViewClicked.
    sort1View = view; view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "field 'ln_sort2' and method 'onViewClicked'");
    target.ln_sort2 = Utils.castView(view, R.id.sort2, "field 'ln_sort2'", LinearLayout.class);
    sort2View = view; view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_place_2 = Utils.findRequiredViewAsType(source, R.id.t_place, "field 'tv_place_2'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.t_cate, "field 'tv_cate'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBuyActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.line = null;
    target.ln_sort1 = null;
    target.ln_sort2 = null;
    target.tv_place_2 = null;
    target.tv_cate = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, not just this
    // binding's references.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
