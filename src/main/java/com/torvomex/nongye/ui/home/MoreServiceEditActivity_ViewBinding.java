/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the back
 * bar and the save text to onViewClicked. The one-argument constructor searches from the window's
 * decor view. Each lookup throws if the id is not found or the view has the wrong type. unbind
 * clears the fields and both listeners, and a second call throws.
 */
package com.torvomex.nongye.ui.home;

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

public class MoreServiceEditActivity_ViewBinding implements Unbinder {
  private MoreServiceEditActivity target;

  /**
   * Views are kept so that unbind can remove their click listeners.
   */
  private View topBackView;
  private View tvSaveView;

  @UiThread
  public MoreServiceEditActivity_ViewBinding(MoreServiceEditActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreServiceEditActivity_ViewBinding(final MoreServiceEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyrecycleviewTop = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_top, "field 'easyrecycleviewTop'", EasyRecyclerView.class);
    target.easyrecycleviewBottom = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_bottom, "field 'easyrecycleviewBottom'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    MoreServiceEditActivity target = this.target;
    // A cleared target marks the bindings as already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleviewTop = null;
    target.easyrecycleviewBottom = null;
    target.tvSave = null;

    // Removing the listeners drops their references to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
