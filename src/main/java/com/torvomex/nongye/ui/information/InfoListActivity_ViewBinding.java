/*
 * Binds the back button, title, top line and recycler view of InfoListActivity by id, and routes
 * back-button clicks to onViewClicked. The single-argument constructor searches the activity's
 * whole window. unbind clears every field, removes the click listener from the stored back-button
 * view, and throws if it is called a second time.
 */
package com.torvomex.nongye.ui.information;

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

public class InfoListActivity_ViewBinding implements Unbinder {
  private InfoListActivity target;

  private View view2131297804;

  @UiThread
  public InfoListActivity_ViewBinding(InfoListActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoListActivity_ViewBinding(final InfoListActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyRecyclerView = null;

    // The stored view is kept separately so its listener can still be removed after the field has
    // been cleared.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
