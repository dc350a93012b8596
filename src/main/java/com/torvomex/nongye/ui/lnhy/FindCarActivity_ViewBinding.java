/*
 * Connects a FindCarActivity to its layout. The constructor looks up each required view, stores it
 * in the activity's fields, and points every clickable view at the activity's single onViewClicked
 * method through debouncing listeners. Each clickable view is also kept in a private field,
 * because unbind has to detach those listeners later. unbind undoes everything at once: it clears
 * the activity's view fields, removes the click listeners and drops the target, so a second call
 * fails.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class FindCarActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and reset to null by unbind, so null here means the bindings are
   * already cleared.
   */
  private FindCarActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can later remove its listener.
   * Only rl_goodsName_click is also written to a field on the activity; the rest are reachable
   * only from here.
   */
  private View rlGoodsNameClickView;
  private View topBackView;
  private View tvPublishView;
  private View rlOriginClickView;
  private View rlTargetClickView;
  private View rlCarTypeClickView;
  private View rlTimeClickView;
  private View rlChooseInvoiceView;
  private View llArrivePayView;
  private View llPrePayView;
  private View llMonthPayView;
  private View tvProtocolView;
  private View llProtocolClickView;
  private View rlGoodsTypeView;

  @UiThread
  public FindCarActivity_ViewBinding(FindCarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have called
    // setContentView. Otherwise every required lookup below fails and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched, saved to its private field
    // and given a listener before being overwritten by the next lookup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent from the layout
    // or the view has another type. The quoted description appears only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginalAddress = Utils.findRequiredViewAsType(source, R.id.tv_original_address, "field 'tvOriginalAddress'", TextView.class);
    target.tvTargetAddress = Utils.findRequiredViewAsType(source, R.id.tv_target_address, "field 'tvTargetAddress'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    // This id is both an activity field and a click target, so the view is fetched once, then cast
    // and stored, and then given a listener. It does not need a second lookup.
    view = Utils.findRequiredView(source, R.id.rl_goodsName_click, "field 'rlGoodsNameClick' and method 'onViewClicked'");
    target.rlGoodsNameClick = Utils.castView(view, R.id.rl_goodsName_click, "field 'rlGoodsNameClick'", RelativeLayout.class);
    rlGoodsNameClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // After one click is handled, further clicks on any of these views are ignored until that flag
    // is re-enabled by a post to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to this same method with the clicked view.
        // The activity therefore has to tell the clicks apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvWeightTip = Utils.findRequiredViewAsType(source, R.id.tv_weight_tip, "field 'tvWeightTip'", TextView.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFrightTip = Utils.findRequiredViewAsType(source, R.id.tv_fright_tip, "field 'tvFrightTip'", TextView.class);
    target.tvFrightUnit = Utils.findRequiredViewAsType(source, R.id.tv_fright_unit, "field 'tvFrightUnit'", TextView.class);
    target.etFright = Utils.findRequiredViewAsType(source, R.id.et_fright, "field 'etFright'", EditText.class);
    target.etOriginDetail = Utils.findRequiredViewAsType(source, R.id.et_originDetail, "field 'etOriginDetail'", EditText.class);
    target.etTargetDetail = Utils.findRequiredViewAsType(source, R.id.et_targetDetail, "field 'etTargetDetail'", EditText.class);
    target.etOriginPersonName = Utils.findRequiredViewAsType(source, R.id.et_origin_personName, "field 'etOriginPersonName'", EditText.class);
    target.etOriginPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_origin_personPhone, "field 'etOriginPersonPhone'", EditText.class);
    // Field name kept as iv_topImg on the activity, so the description string must match that
    // spelling.
    target.iv_topImg = Utils.findRequiredViewAsType(source, R.id.iv_topImg, "field 'iv_topImg'", ImageView.class);
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTipTop'", LinearLayout.class);
    target.ivArrivePay = Utils.findRequiredViewAsType(source, R.id.iv_arrive_pay, "field 'ivArrivePay'", ImageView.class);
    target.ivPrePay = Utils.findRequiredViewAsType(source, R.id.iv_pre_pay, "field 'ivPrePay'", ImageView.class);
    target.ivMonthPay = Utils.findRequiredViewAsType(source, R.id.iv_month_pay, "field 'ivMonthPay'", ImageView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    // The view is cast to CheckBox, so the layout element with this id must be a CheckBox or a
    // subclass; any other type makes the cast check throw.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", CheckBox.class);
    target.etReceivePersonName = Utils.findRequiredViewAsType(source, R.id.et_receive_personName, "field 'etReceivePersonName'", EditText.class);
    target.etReceivePersonPhone = Utils.findRequiredViewAsType(source, R.id.et_receive_personPhone, "field 'etReceivePersonPhone'", EditText.class);
    // From here on the ids are bound for clicks only. The activity has no field for them, and the
    // view is held solely in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_publish_fincar is stored under the shorter field name tvPublishView; unbind uses
    // that field to detach it.
    view = Utils.findRequiredView(source, R.id.tv_publish_fincar, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_origin_click, "method 'onViewClicked'");
    rlOriginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_target_click, "method 'onViewClicked'");
    rlTargetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carType_click, "method 'onViewClicked'");
    rlCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_click, "method 'onViewClicked'");
    rlTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_invoice, "method 'onViewClicked'");
    rlChooseInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrive_pay, "method 'onViewClicked'");
    llArrivePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_pay, "method 'onViewClicked'");
    llPrePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_pay, "method 'onViewClicked'");
    llMonthPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol_click, "method 'onViewClicked'");
    llProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_type, "method 'onViewClicked'");
    rlGoodsTypeView = view;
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
    FindCarActivity target = this.target;
    // Guards against a second unbind: once target is null, calling again throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even if a later step throws, this
    // binding already counts as unbound.
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds the view hierarchy.
    // Any activity code that runs after unbind and reads these fields will see null.
    target.tvTitle = null;
    target.tvOriginalAddress = null;
    target.tvTargetAddress = null;
    target.tvGoodsName = null;
    target.rlGoodsNameClick = null;
    target.tvWeightTip = null;
    target.tvWeightUnit = null;
    target.etWeight = null;
    target.tvCarType = null;
    target.tvTime = null;
    target.tvFrightTip = null;
    target.tvFrightUnit = null;
    target.etFright = null;
    target.etOriginDetail = null;
    target.etTargetDetail = null;
    target.etOriginPersonName = null;
    target.etOriginPersonPhone = null;
    target.iv_topImg = null;
    target.llTipTop = null;
    target.ivArrivePay = null;
    target.ivPrePay = null;
    target.ivMonthPay = null;
    target.tvInvoiceType = null;
    target.tvGoodsType = null;
    target.ivAgree = null;
    target.etReceivePersonName = null;
    target.etReceivePersonPhone = null;

    // The anonymous listeners capture the final target. Removing them from the views stops the
    // views from keeping the activity reachable, and nulling each field releases the view from
    // this binding.
    rlGoodsNameClickView.setOnClickListener(null);
    rlGoodsNameClickView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlOriginClickView.setOnClickListener(null);
    rlOriginClickView = null;
    rlTargetClickView.setOnClickListener(null);
    rlTargetClickView = null;
    rlCarTypeClickView.setOnClickListener(null);
    rlCarTypeClickView = null;
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
    rlChooseInvoiceView.setOnClickListener(null);
    rlChooseInvoiceView = null;
    llArrivePayView.setOnClickListener(null);
    llArrivePayView = null;
    llPrePayView.setOnClickListener(null);
    llPrePayView = null;
    llMonthPayView.setOnClickListener(null);
    llMonthPayView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    llProtocolClickView.setOnClickListener(null);
    llProtocolClickView = null;
    rlGoodsTypeView.setOnClickListener(null);
    rlGoodsTypeView = null;
  }
}
