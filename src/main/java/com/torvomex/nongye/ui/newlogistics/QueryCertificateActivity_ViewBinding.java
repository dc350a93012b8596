/*
 * Connects QueryCertificateActivity to its layout in the Butter Knife style: the constructor looks
 * up each bound id under a root view, casts it and stores it in the activity's fields. The four
 * clickable views also get listeners that pass the tapped view to onViewClicked. unbind undoes all
 * of this and clears the stored target, so a second call fails.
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

import com.torvomex.nongye.R;

public class QueryCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and the null check there is what detects that bindings were already
   * released.
   */
  private QueryCertificateActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners from the same view
   * objects.
   */
  private View topBackView;
  private View rlChooseCateView;
  private View rlCerCateView;
  private View tvGetCerInfoView;

  @UiThread
  public QueryCertificateActivity_ViewBinding(QueryCertificateActivity target) {
    // Without an explicit root, lookups start from the window's decor view, which covers the whole
    // content set by setContentView, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCertificateActivity_ViewBinding(final QueryCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method bound to this id, and is used in
    // the error reported if the view is missing.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after an earlier one, so a
    // double tap on submit does not send two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is a plain View, so no cast is needed and findRequiredView is used directly.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvCarCate = Utils.findRequiredViewAsType(source, R.id.tv_car_cate, "field 'tvCarCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
    target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
    rlChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.tvCerCate = Utils.findRequiredViewAsType(source, R.id.tv_cer_cate, "field 'tvCerCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cer_cate, "field 'rlCerCate' and method 'onViewClicked'");
    target.rlCerCate = Utils.castView(view, R.id.rl_cer_cate, "field 'rlCerCate'", RelativeLayout.class);
    rlCerCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_cer_info, "field 'tvGetCerInfo' and method 'onViewClicked'");
    target.tvGetCerInfo = Utils.castView(view, R.id.tv_get_cer_info, "field 'tvGetCerInfo'", TextView.class);
    tvGetCerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCertificateActivity target = this.target;
    // Unbinding twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; a field read after unbind
    // gives null.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.ivNext = null;
    target.tvCarCate = null;
    target.rlChooseCate = null;
    target.ivNext1 = null;
    target.tvCerCate = null;
    target.rlCerCate = null;
    target.tvGetCerInfo = null;
    target.tvDes = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call back into the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlCerCateView.setOnClickListener(null);
    rlCerCateView = null;
    tvGetCerInfoView.setOnClickListener(null);
    tvGetCerInfoView = null;
  }
}
