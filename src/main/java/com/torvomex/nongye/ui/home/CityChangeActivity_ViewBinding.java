/*
 * ButterKnife binding for CityChangeActivity that looks up the recycler view and wave side bar and
 * stores them in the activity. It also routes clicks on the back title view to onViewClicked.
 * unbind clears these references again.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.solart.wave.WaveSideBarView;

import com.torvomex.nongye.R;

public class CityChangeActivity_ViewBinding implements Unbinder {
  private CityChangeActivity target;

  private View titleBackView;

  @UiThread
  public CityChangeActivity_ViewBinding(CityChangeActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChangeActivity_ViewBinding(final CityChangeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type; the quoted text names
    // the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.sild = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'sild'", WaveSideBarView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChangeActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.sild = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
