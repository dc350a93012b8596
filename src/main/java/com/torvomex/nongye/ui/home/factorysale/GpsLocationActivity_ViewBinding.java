/*
 * ButterKnife binding for GpsLocationActivity: the constructor finds each view by id under the
 * given root, stores it in the activity's field and routes clicks on the back and save views to
 * onViewClicked, while unbind reverses all of this. It has to run after setContentView, because a
 * required view that is not yet inflated makes the lookup throw.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class GpsLocationActivity_ViewBinding implements Unbinder {
  private GpsLocationActivity target;

  private View topBackView;
  private View rlSaveView;

  @UiThread
  public GpsLocationActivity_ViewBinding(GpsLocationActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsLocationActivity_ViewBinding(final GpsLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    // The raw view is kept separately so unbind can detach its click listener after the activity
    // field has been nulled.
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'recyclerView'", EasyRecyclerView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", Button.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.rlLocationSearch = Utils.findRequiredViewAsType(source, R.id.rl_location_search, "field 'rlLocationSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsLocationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.mapview = null;
    target.rlSave = null;
    target.recyclerView = null;
    target.check = null;
    target.ivSearchIcon = null;
    target.rlLocationSearch = null;

    // Removing the listeners drops the views' references back to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
  }
}
