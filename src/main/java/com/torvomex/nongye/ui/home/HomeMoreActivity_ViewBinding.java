/*
 * Binds the views of the HomeMoreActivity layout to that activity's fields and sends clicks on two
 * of them, top_back and edit, to its onViewClicked. unbind later undoes all of this. The
 * two-argument constructor looks up each view in the given source view and fails if a required one
 * is missing. It keeps the two clickable views so their listeners can be removed later. unbind may
 * run only once, because it clears target before anything else.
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

public class HomeMoreActivity_ViewBinding implements Unbinder {
  private HomeMoreActivity target;

  private View topBackView;

  private View editView;

  @UiThread
  public HomeMoreActivity_ViewBinding(HomeMoreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreActivity_ViewBinding(final HomeMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyrecycleviewBottom = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_bottom, "field 'easyrecycleviewBottom'", EasyRecyclerView.class);
    target.easyrecycleviewTop = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_top, "field 'easyrecycleviewTop'", EasyRecyclerView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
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
    HomeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the check above instead of touching the views
    // again.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleviewBottom = null;
    target.easyrecycleviewTop = null;
    target.itemName = null;
    target.edit = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    topBackView.setOnClickListener(null);
    topBackView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
