/*
 * Connects the views of an order-detail layout to fields of OrderDetailFinishActivity and sends
 * clicks on ten of those views to the activity's single onViewClicked method. The constructor
 * finds each view by resource id under a root view, casts it to the field's type and assigns it to
 * the activity. For each clickable view it also keeps its own reference and attaches a listener.
 * unbind undoes all of it: it nulls every activity field, detaches every listener, and can succeed
 * only once per instance.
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

public class OrderDetailFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private OrderDetailFinishActivity target;

  /**
   * This and the nine fields below each hold a view that received a click listener. They are
   * stored here, apart from the activity's fields, so unbind can still reach those views to remove
   * listeners after it has nulled the activity's references.
   */
  private View topBackClick;
  private View tvCommentClick;
  private View tvPayClick;
  private View ivOriginalPhoneClick;
  private View ivTragterPhoneClick;
  private View tvLogisticsClick;
  private View ivLoadImageClick;
  private View ivLoadPlayClick;
  private View ivUnLoadImageClick;
  private View ivUnLoadPlayClick;

  @UiThread
  public OrderDetailFinishActivity_ViewBinding(OrderDetailFinishActivity target) {
    // Searches the whole window's decor view, so every id below must be found somewhere in the
    // window's hierarchy by the time this runs. In practice the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailFinishActivity_ViewBinding(final OrderDetailFinishActivity target, View source) {
    this.target = target;

    // A single local reused for every view that needs both a field and a listener.
    View view;
    // Throws if no view with this id exists under source. The quoted text names the field and
    // method so that the error message points at the failing binding.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change to another
    // widget type fails here rather than later with a ClassCastException in the activity.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackClick = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views call the same handler with the clicked view, so onViewClicked
        // has to tell them apart, for example by p0's id. A new clickable view needs a matching
        // case there.
        target.onViewClicked(p0);
      }
    });
    // For views with no click handling, lookup and cast happen in one call, with the same
    // exceptions as above.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Stored as a plain View, so no type check is done for this id.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ivOriginalPhoneClick = view;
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
    // The id and field keep this spelling. They must match the layout resource and the activity
    // field exactly, or the lookup or the compile fails.
    view = Utils.findRequiredView(source, R.id.iv_tragter_phone, "field 'ivTragterPhone' and method 'onViewClicked'");
    target.ivTragterPhone = Utils.castView(view, R.id.iv_tragter_phone, "field 'ivTragterPhone'", ImageView.class);
    ivTragterPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailPlate = Utils.findRequiredViewAsType(source, R.id.tv_detail_plate, "field 'tvDetailPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    tvLogisticsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailDriver = Utils.findRequiredViewAsType(source, R.id.tv_detail_driver, "field 'tvDetailDriver'", TextView.class);
    target.tvDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_detail_goodsType, "field 'tvDetailGoodsType'", TextView.class);
    target.tvDetailWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_weight, "field 'tvDetailWeight'", TextView.class);
    target.tvDetailSingleFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_singleFright, "field 'tvDetailSingleFright'", TextView.class);
    target.tvDetailTotalFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_totalFright, "field 'tvDetailTotalFright'", TextView.class);
    target.tvDetailLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadWeight, "field 'tvDetailLoadWeight'", TextView.class);
    target.tvDetailUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_unLoadWeight, "field 'tvDetailUnLoadWeight'", TextView.class);
    target.tvDetailLossWeight = Utils.findRequiredViewAsType(source, R.id.tv_detail_lossWeight, "field 'tvDetailLossWeight'", TextView.class);
    target.tvDetailShouldFright = Utils.findRequiredViewAsType(source, R.id.tv_detail_shouldFright, "field 'tvDetailShouldFright'", TextView.class);
    target.tvDetailLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadTime, "field 'tvDetailLoadTime'", TextView.class);
    target.tvDetailUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_unloadTime, "field 'tvDetailUnloadTime'", TextView.class);
    target.tvDetailLoadTicket = Utils.findRequiredViewAsType(source, R.id.tv_detail_loadTicket, "field 'tvDetailLoadTicket'", TextView.class);
    // The load section's container and its image, video and play views are bound separately, so
    // the activity can show or hide the whole group through llLoad while still reaching the inner
    // views.
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_load_image, "field 'ivLoadImage' and method 'onViewClicked'");
    target.ivLoadImage = Utils.castView(view, R.id.iv_load_image, "field 'ivLoadImage'", ImageView.class);
    ivLoadImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoadVideo = Utils.findRequiredViewAsType(source, R.id.iv_load_video, "field 'ivLoadVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_load_play, "field 'ivLoadPlay' and method 'onViewClicked'");
    target.ivLoadPlay = Utils.castView(view, R.id.iv_load_play, "field 'ivLoadPlay'", ImageView.class);
    ivLoadPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailUnLoadTicket = Utils.findRequiredViewAsType(source, R.id.tv_detail_unLoadTicket, "field 'tvDetailUnLoadTicket'", TextView.class);
    // Mirrors the load section for the unload side, with its own container and its own image and
    // play click bindings.
    target.llUnLoad = Utils.findRequiredViewAsType(source, R.id.ll_unLoad, "field 'llUnLoad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_unLoad_image, "field 'ivUnLoadImage' and method 'onViewClicked'");
    target.ivUnLoadImage = Utils.castView(view, R.id.iv_unLoad_image, "field 'ivUnLoadImage'", ImageView.class);
    ivUnLoadImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnLoadVideo = Utils.findRequiredViewAsType(source, R.id.iv_unLoad_video, "field 'ivUnLoadVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_unLoad_play, "field 'ivUnLoadPlay' and method 'onViewClicked'");
    target.ivUnLoadPlay = Utils.castView(view, R.id.iv_unLoad_play, "field 'ivUnLoadPlay'", ImageView.class);
    ivUnLoadPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. When the constructor returns normally, all forty-seven activity fields are
    // assigned and all ten listeners are attached.
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the remaining steps still reach
    // the activity.
    OrderDetailFinishActivity target = this.target;
    // A second call, or a call on an instance whose target was already cleared, fails here without
    // touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound. Each field bound in the constructor
    // must also be cleared here, or the activity keeps a reference to that view.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvComment = null;
    target.tvPay = null;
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
    target.ivTragterPhone = null;
    target.tvDetailPlate = null;
    target.tvLogistics = null;
    target.tvDetailDriver = null;
    target.tvDetailGoodsType = null;
    target.tvDetailWeight = null;
    target.tvDetailSingleFright = null;
    target.tvDetailTotalFright = null;
    target.tvDetailLoadWeight = null;
    target.tvDetailUnLoadWeight = null;
    target.tvDetailLossWeight = null;
    target.tvDetailShouldFright = null;
    target.tvDetailLoadTime = null;
    target.tvDetailUnloadTime = null;
    target.tvDetailLoadTicket = null;
    target.llLoad = null;
    target.ivLoadImage = null;
    target.ivLoadVideo = null;
    target.ivLoadPlay = null;
    target.tvDetailUnLoadTicket = null;
    target.llUnLoad = null;
    target.ivUnLoadImage = null;
    target.ivUnLoadVideo = null;
    target.ivUnLoadPlay = null;
    target.tvMark = null;

    // The anonymous listeners capture the final target parameter, so each view would keep the
    // activity reachable through its listener. Setting the listener to null on each stored view
    // breaks that link.
    topBackClick.setOnClickListener(null);
    // Dropping the stored view as well leaves this binder holding no references into the view
    // hierarchy.
    topBackClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
    ivOriginalPhoneClick.setOnClickListener(null);
    ivOriginalPhoneClick = null;
    ivTragterPhoneClick.setOnClickListener(null);
    ivTragterPhoneClick = null;
    tvLogisticsClick.setOnClickListener(null);
    tvLogisticsClick = null;
    ivLoadImageClick.setOnClickListener(null);
    ivLoadImageClick = null;
    ivLoadPlayClick.setOnClickListener(null);
    ivLoadPlayClick = null;
    ivUnLoadImageClick.setOnClickListener(null);
    ivUnLoadImageClick = null;
    // The last of the ten listener removals. Each click field assigned in the constructor needs a
    // matching pair of lines here, or its listener keeps the activity reachable.
    ivUnLoadPlayClick.setOnClickListener(null);
    ivUnLoadPlayClick = null;
  }
}
