/*
 * Connects each bound field of OrderDetailTransitngActivity to its view inside a root view, and
 * gives the five clickable views listeners that forward to onViewClicked. The one-argument
 * constructor uses the window's decor view as root, so the content view must already be set.
 * unbind reverses the work: it clears target, nulls every bound field and removes the five
 * listeners. A second call to unbind throws IllegalStateException, because the null target marks
 * the bindings as already cleared.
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

public class OrderDetailTransitngActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind treats null as already cleared.
   */
  private OrderDetailTransitngActivity target;

  /**
   * Clickable views are held here as well as in the target's fields, so that unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View topBackView;
  private View ivOriginalPhoneView;
  private View ivTragterPhoneView;
  private View ivLoadView;
  private View tvDetailLocationView;

  @UiThread
  public OrderDetailTransitngActivity_ViewBinding(OrderDetailTransitngActivity target) {
    // Delegates with the decor view as the search root, which covers everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailTransitngActivity_ViewBinding(OrderDetailTransitngActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error when the id is absent from the tree under source. The
    // description string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored in the field.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single findRequiredViewAsType
    // call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    target.tvDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_createTime, "field 'tvDetailCreateTime'", TextView.class);
    target.ivOriginIcon = Utils.findRequiredViewAsType(source, R.id.iv_origin_icon, "field 'ivOriginIcon'", ImageView.class);
    target.tvOriginTip = Utils.findRequiredViewAsType(source, R.id.tv_origin_tip, "field 'tvOriginTip'", TextView.class);
    target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
    target.tvOriginerTip = Utils.findRequiredViewAsType(source, R.id.tv_originer_tip, "field 'tvOriginerTip'", TextView.class);
    target.tvOriginerInfo = Utils.findRequiredViewAsType(source, R.id.tv_originer_info, "field 'tvOriginerInfo'", TextView.class);
    target.tvOriginerInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_originer_info_phone, "field 'tvOriginerInfoPhone'", TextView.class);
    // The same find, cast, keep and listen sequence as for top_back, here for the origin phone
    // icon.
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
    // The destination phone icon uses the same sequence, forwarding to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_tragter_phone, "field 'ivTragterPhone' and method 'onViewClicked'");
    target.ivTragterPhone = Utils.castView(view, R.id.iv_tragter_phone, "field 'ivTragterPhone'", ImageView.class);
    ivTragterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailPlate = Utils.findRequiredViewAsType(source, R.id.tv_detail_plate, "field 'tvDetailPlate'", TextView.class);
    target.tvDetailDriver = Utils.findRequiredViewAsType(source, R.id.tv_detail_driver, "field 'tvDetailDriver'", TextView.class);
    target.tvDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_detail_goodsType, "field 'tvDetailGoodsType'", TextView.class);
    target.tvDetailLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadWeight, "field 'tvDetailLoadWeight'", TextView.class);
    target.tvDetailSingleFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_singleFright, "field 'tvDetailSingleFright'", TextView.class);
    target.tvDetailTotalFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_totalFright, "field 'tvDetailTotalFright'", TextView.class);
    target.tvDetailCarType = Utils.findRequiredViewAsType(source, R.id.tv_detail_carType, "field 'tvDetailCarType'", TextView.class);
    target.tvDetailInsurePrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_insurePrice, "field 'tvDetailInsurePrice'", TextView.class);
    target.tvDetailArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_arriveTime, "field 'tvDetailArriveTime'", TextView.class);
    target.tvDetailInsurefee = Utils.findRequiredViewAsType(source, R.id.tv_detail_insurefee, "field 'tvDetailInsurefee'", TextView.class);
    target.tvDetailLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadTime, "field 'tvDetailLoadTime'", TextView.class);
    target.tvDetailLoadTicket = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadTicket, "field 'tvDetailLoadTicket'", TextView.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    // The loading image is both a bound field and a click source, so it gets a kept view reference
    // and a listener.
    view = Utils.findRequiredView(source, R.id.iv_load, "field 'ivLoad' and method 'onViewClicked'");
    target.ivLoad = Utils.castView(view, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    ivLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location text is the last clickable view; its listener also calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_detail_location, "field 'tvDetailLocation' and method 'onViewClicked'");
    target.tvDetailLocation = Utils.castView(view, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
    tvDetailLocationView = view;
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
    // A local copy is taken so that this.target can be cleared first while the fields are still
    // reachable.
    OrderDetailTransitngActivity target = this.target;
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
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
    target.ivTragterPhone = null;
    target.tvDetailPlate = null;
    target.tvDetailDriver = null;
    target.tvDetailGoodsType = null;
    target.tvDetailLoadWeight = null;
    target.tvDetailSingleFright = null;
    target.tvDetailTotalFright = null;
    target.tvDetailCarType = null;
    target.tvDetailInsurePrice = null;
    target.tvDetailArriveTime = null;
    target.tvDetailInsurefee = null;
    target.tvDetailLoadTime = null;
    target.tvDetailLoadTicket = null;
    target.llLoad = null;
    target.ivLoad = null;
    target.tvDetailLocation = null;

    // Each listener is removed through the kept reference, and then the reference itself is
    // dropped.
    topBackView.setOnClickListener(null);
    topBackView = null;
    ivOriginalPhoneView.setOnClickListener(null);
    ivOriginalPhoneView = null;
    ivTragterPhoneView.setOnClickListener(null);
    ivTragterPhoneView = null;
    ivLoadView.setOnClickListener(null);
    ivLoadView = null;
    tvDetailLocationView.setOnClickListener(null);
    tvDetailLocationView = null;
  }
}
