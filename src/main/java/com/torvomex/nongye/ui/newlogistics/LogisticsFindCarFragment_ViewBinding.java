/*
 * Connects LogisticsFindCarFragment's fields to views inside the inflated layout. It routes clicks
 * on the four sort bars and the find-car button to onViewClicked(View), passing the clicked view
 * so its switch can tell them apart by id. unbind clears every field and listener set here.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class LogisticsFindCarFragment_ViewBinding implements Unbinder {
  private LogisticsFindCarFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View sort1View;

  private View sort2View;

  private View sort3View;

  private View sort4View;

  private View findCarView;

  /**
   * source is the root view passed to ButterKnife.bind, so every lookup searches only inside it.
   */
  @UiThread
  public LogisticsFindCarFragment_ViewBinding(final LogisticsFindCarFragment target, View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    // findRequiredView throws, naming this description, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", LinearLayout.class);
    sort1View = view;
    // The debouncing listener drops a click that closely follows another, so onViewClicked is not
    // run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view goes through unchanged; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", LinearLayout.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 't3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", LinearLayout.class);
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t_4, "field 't4'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort4, "field 'sort4' and method 'onViewClicked'");
    target.sort4 = Utils.castView(view, R.id.sort4, "field 'sort4'", LinearLayout.class);
    sort4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // iv_findCar has no field, only a method binding, so findCarView is the sole reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.iv_findCar, "method 'onViewClicked'");
    findCarView = view;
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
    LogisticsFindCarFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after onDestroyView.
    target.t1 = null;
    target.iv1 = null;
    target.sort1 = null;
    target.t2 = null;
    target.iv2 = null;
    target.sort2 = null;
    target.t3 = null;
    target.iv3 = null;
    target.sort3 = null;
    target.t4 = null;
    target.iv4 = null;
    target.sort4 = null;
    target.easyrecycleview = null;

    // Listeners are removed so the views no longer call into the fragment.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    sort4View.setOnClickListener(null);
    sort4View = null;
    findCarView.setOnClickListener(null);
    findCarView = null;
  }
}
