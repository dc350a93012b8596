/*
 * Looks up the points screen's required views by id under a root view, stores them into
 * MyPointActivity's fields, and sends taps on the back bar and the detail link through debounced
 * listeners into one shared onViewClicked(View), which has to tell the two apart by id. unbind
 * undoes this by nulling the activity's fields and detaching both listeners, and it may run only
 * once per binding.
 */
package com.torvomex.nongye.ui.mine;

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

/**
 * Binds the points screen's views; back and the points-log link call onViewClicked(View).
 */
public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the activity's own field is
   * nulled separately.
   */
  private View topBackView;

  private View tvPointDetailView;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run and
    // every id must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, then castView throws if the view is not a
    // LinearLayout, so a changed layout fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_point_detail, "field 'tvPointDetail' and method 'onViewClicked'");
    target.tvPointDetail = Utils.castView(view, R.id.tv_point_detail, "field 'tvPointDetail'", TextView.class);
    tvPointDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'rvRule'", EasyRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // A second unbind finds target already null and throws, which also keeps the listener views
    // below from being touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvPointDetail = null;
    target.rvRule = null;
    target.recyclerView = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    tvPointDetailView.setOnClickListener(null);
    tvPointDetailView = null;
  }
}
