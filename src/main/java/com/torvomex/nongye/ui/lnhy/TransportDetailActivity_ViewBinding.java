/*
 * Connects TransportDetailActivity's annotated fields to views found under a root view and routes
 * clicks to its onViewClicked handler. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it straight into the activity. The five clickable views also get
 * a debouncing listener and are kept in private fields here. unbind reverses all of this: it nulls
 * every activity field, then removes and forgets the listeners, and it can succeed only once per
 * instance.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Holds the activity only between construction and unbind; a null value marks bindings that are
 * already cleared.
 */
public class TransportDetailActivity_ViewBinding implements Unbinder {
  private TransportDetailActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to detach their
   * listeners after the activity fields have been nulled.
   */
  private View topBackView;
  private View tvCancelView;
  private View tvConfirmView;
  private View ivOriginalPhoneView;
  private View ivTargetPhoneView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content layout
   * can be found.
   */
  @UiThread
  public TransportDetailActivity_ViewBinding(TransportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException if the id is missing from source, and the message
   * carries the description string naming the field and method; castView likewise throws if the
   * view is not of the expected class. So the layout must already be set and must contain every id
   * used here.
   */
  @UiThread
  public TransportDetailActivity_ViewBinding(final TransportDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has run a re-enable callback posted after the first. It then hands the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is declared as plain View, so no cast is needed and findRequiredView is used
    // directly.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    // tv_cancel gets the same listener as the other clickable views; what a tap does is decided
    // only by onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that take no click use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    target.tvDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_createTime, "field 'tvDetailCreateTime'", TextView.class);
    target.ivOriginIcon = Utils.findRequiredViewAsType(source, R.id.iv_origin_icon, "field 'ivOriginIcon'", ImageView.class);
    target.tvOriginTip = Utils.findRequiredViewAsType(source, R.id.tv_origin_tip, "field 'tvOriginTip'", TextView.class);
    target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
    target.tvOriginerTip = Utils.findRequiredViewAsType(source, R.id.tv_originer_tip, "field 'tvOriginerTip'", TextView.class);
    target.tvOriginerInfo = Utils.findRequiredViewAsType(source, R.id.tv_originer_info, "field 'tvOriginerInfo'", TextView.class);
    target.tvOriginerInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_originer_info_phone, "field 'tvOriginerInfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_original_phone, "field 'ivOriginalPhone' and method 'onViewClicked'");
    target.ivOriginalPhone = Utils.castView(view, R.id.iv_original_phone, "field 'ivOriginalPhone'", ImageView.class);
    ivOriginalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTargetIcon = Utils.findRequiredViewAsType(source, R.id.iv_target_icon, "field 'ivTargetIcon'", ImageView.class);
    target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tv_target_tip, "field 'tvTargetTip'", TextView.class);
    target.tvTargetAddress = Utils.findRequiredViewAsType(source, R.id.tv_target_address, "field 'tvTargetAddress'", TextView.class);
    target.tvTargeterTip = Utils.findRequiredViewAsType(source, R.id.tv_targeter_tip, "field 'tvTargeterTip'", TextView.class);
    target.tvTargeterInfo = Utils.findRequiredViewAsType(source, R.id.tv_targeter_info, "field 'tvTargeterInfo'", TextView.class);
    target.tvTargeterInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_targeter_info_phone, "field 'tvTargeterInfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_target_phone, "field 'ivTargetPhone' and method 'onViewClicked'");
    target.ivTargetPhone = Utils.castView(view, R.id.iv_target_phone, "field 'ivTargetPhone'", ImageView.class);
    ivTargetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_detail_goodsType, "field 'tvDetailGoodsType'", TextView.class);
    target.tvDetailLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadWeight, "field 'tvDetailLoadWeight'", TextView.class);
    target.tvDetailSingleFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_singleFright, "field 'tvDetailSingleFright'", TextView.class);
    target.tvDetailTotalFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_totalFright, "field 'tvDetailTotalFright'", TextView.class);
    target.tvDetailLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadTime, "field 'tvDetailLoadTime'", TextView.class);
  }

  /**
   * CallSuper marks that overriding versions must call this one, so the fields and listeners still
   * get released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransportDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the activity no longer keeps the layout
    // reachable through these fields.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llBottom = null;
    target.tvDetailNumber = null;
    target.tvDetailStatus = null;
    target.tvDetailCreateTime = null;
    target.ivOriginIcon = null;
    target.tvOriginTip = null;
    target.tvOriginAddress = null;
    target.tvOriginerTip = null;
    target.tvOriginerInfo = null;
    target.tvOriginerInfoPhone = null;
    target.ivOriginalPhone = null;
    target.ivTargetIcon = null;
    target.tvTargetTip = null;
    target.tvTargetAddress = null;
    target.tvTargeterTip = null;
    target.tvTargeterInfo = null;
    target.tvTargeterInfoPhone = null;
    target.ivTargetPhone = null;
    target.tvDetailGoodsType = null;
    target.tvDetailLoadWeight = null;
    target.tvDetailSingleFright = null;
    target.tvDetailTotalFright = null;
    target.tvDetailLoadTime = null;

    // Listeners are detached before the references are dropped, since these stored views are the
    // only remaining handle on them here.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivOriginalPhoneView.setOnClickListener(null);
    ivOriginalPhoneView = null;
    ivTargetPhoneView.setOnClickListener(null);
    ivTargetPhoneView = null;
  }
}
