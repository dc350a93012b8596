/*
 * Connects QueryTrackActivity's annotated fields to views found by id in a source view. It routes
 * clicks on the back button, the date row and both query buttons to the activity's onViewClicked.
 * The constructor fills every field and keeps the four clickable views so unbind can detach them.
 * unbind then nulls each field and listener and may run only once.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.torvomex.nongye.R;

public class QueryTrackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private QueryTrackActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View topBackView;
  private View rlChooseDateView;
  private View tvGetTrackView;
  private View tvGetLocationView;

  @UiThread
  public QueryTrackActivity_ViewBinding(QueryTrackActivity target) {
    // With no source given, the activity's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrackActivity_ViewBinding(final QueryTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and puts the description text in its message,
    // so a layout lacking any of these ids stops binding at once.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap does not start two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is a plain View, so no cast is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    rlChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_track, "field 'tvGetTrack' and method 'onViewClicked'");
    target.tvGetTrack = Utils.castView(view, R.id.tv_get_track, "field 'tvGetTrack'", TextView.class);
    tvGetTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'tvGetLocation' and method 'onViewClicked'");
    target.tvGetLocation = Utils.castView(view, R.id.tv_get_location, "field 'tvGetLocation'", TextView.class);
    tvGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrackActivity target = this.target;
    // A second unbind throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.mapView = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.ivNext = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvGetTrack = null;
    target.tvGetLocation = null;

    // Removing the listeners drops their reference to target, so views that outlive this binding
    // no longer reach the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlChooseDateView.setOnClickListener(null);
    rlChooseDateView = null;
    tvGetTrackView.setOnClickListener(null);
    tvGetTrackView = null;
    tvGetLocationView.setOnClickListener(null);
    tvGetLocationView = null;
  }
}
