/* ButterKnife 8.8.1 binding of BidPubPurchaseActivity, in the form of the other _ViewBinding files (no annotation processor in this build). */
package com.torvomex.nongye.ui.tenderer;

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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class BidPubPurchaseActivity_ViewBinding implements Unbinder {
  private BidPubPurchaseActivity target;

  private View ivConfirmView;
  private View rlChooseCateView;
  private View rlChooseLocationView;
  private View rlChooseMyaddressView;
  private View rlChooseQualityView;
  private View rlChooseTimeView;
  private View topBackView;

  @UiThread
  public BidPubPurchaseActivity_ViewBinding(BidPubPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidPubPurchaseActivity_ViewBinding(final BidPubPurchaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
    target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
    rlChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_quality, "field 'rlChooseQuality' and method 'onViewClicked'");
    target.rlChooseQuality = Utils.castView(view, R.id.rl_choose_quality, "field 'rlChooseQuality'", RelativeLayout.class);
    rlChooseQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.tvUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_unitprice, "field 'tvUnitprice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "field 'rlChooseTime' and method 'onViewClicked'");
    target.rlChooseTime = Utils.castView(view, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
    rlChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext5 = Utils.findRequiredViewAsType(source, R.id.iv_next5, "field 'ivNext5'", ImageView.class);
    target.tvMyaddress = Utils.findRequiredViewAsType(source, R.id.tv_myaddress, "field 'tvMyaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_myaddress, "field 'rlChooseMyaddress' and method 'onViewClicked'");
    target.rlChooseMyaddress = Utils.castView(view, R.id.rl_choose_myaddress, "field 'rlChooseMyaddress'", RelativeLayout.class);
    rlChooseMyaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.ivNext7 = Utils.findRequiredViewAsType(source, R.id.iv_next7, "field 'ivNext7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_location, "field 'rlChooseLocation' and method 'onViewClicked'");
    target.rlChooseLocation = Utils.castView(view, R.id.rl_choose_location, "field 'rlChooseLocation'", RelativeLayout.class);
    rlChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClicked'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart7 = Utils.findRequiredViewAsType(source, R.id.tv_start7, "field 'tvStart7'", TextView.class);
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tvStar5'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
    target.tvTip7 = Utils.findRequiredViewAsType(source, R.id.tv_tip7, "field 'tvTip7'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidPubPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.viewTopline = null;
    target.tvTitle = null;
    target.etNumber = null;
    target.ivNext1 = null;
    target.rlChooseCate = null;
    target.tvQuality = null;
    target.ivNext3 = null;
    target.rlChooseQuality = null;
    target.easyrecycleview = null;
    target.tvUnitprice = null;
    target.etPrice = null;
    target.tvUnit = null;
    target.tvTime = null;
    target.rlChooseTime = null;
    target.ivNext5 = null;
    target.tvMyaddress = null;
    target.rlChooseMyaddress = null;
    target.etDetailAddress = null;
    target.ivNext7 = null;
    target.rlChooseLocation = null;
    target.ivConfirm = null;
    target.tvStart7 = null;
    target.tvStar1 = null;
    target.tvTip1 = null;
    target.tvStar2 = null;
    target.tvTip2 = null;
    target.tvStar3 = null;
    target.tvTip3 = null;
    target.tvStar4 = null;
    target.tvTip4 = null;
    target.tvStar5 = null;
    target.tvTip5 = null;
    target.tvTip7 = null;
    target.tvCate = null;

    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlChooseLocationView.setOnClickListener(null);
    rlChooseLocationView = null;
    rlChooseMyaddressView.setOnClickListener(null);
    rlChooseMyaddressView = null;
    rlChooseQualityView.setOnClickListener(null);
    rlChooseQualityView = null;
    rlChooseTimeView.setOnClickListener(null);
    rlChooseTimeView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
