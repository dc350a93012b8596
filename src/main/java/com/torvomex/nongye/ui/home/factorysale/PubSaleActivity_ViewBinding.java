/*
 * Binds a PubSaleActivity to its views. Each required id is looked up in a source view, cast to
 * the declared type and stored in the activity's fields. Nine clickable views get debounced click
 * listeners, and every one of them calls the same onViewClicked(View), so the activity must tell
 * them apart by the view it receives. Those clickable views are also kept in this binder's own
 * fields, which lets unbind remove their listeners after the activity's fields are cleared. A
 * binder can be unbound only once. With ButterKnife's Utils, a missing id or a wrong view type
 * fails while binding, not later.
 */
package com.torvomex.nongye.ui.home.factorysale;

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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class PubSaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, and that null is what marks the binding
   * as already cleared.
   */
  private PubSaleActivity target;

  /**
   * Clickable views held by the binder so unbind can remove their listeners; rlLocationView has no
   * matching field on the activity.
   */
  private View topBackView;
  private View rlChooseCateView;
  private View rlStandardView;
  private View rlChooseTragetView;
  private View llYesView;
  private View llNoView;
  private View rlChooseMyaddressView;
  private View tvPubView;
  private View rlLocationView;

  @UiThread
  public PubSaleActivity_ViewBinding(PubSaleActivity target) {
    // Searches the whole window through its decor view, so it can only work after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubSaleActivity_ViewBinding(final PubSaleActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the same handler serves all nine listeners, so the activity
        // branches on it.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, because the field's type is View.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStart1'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    // Same pattern as the back button: the view is stored on the activity, kept here for
    // unbinding, and forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
    target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
    rlChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'tvStart2'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.tvStart3 = Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'tvStart3'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    rlStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart4 = Utils.findRequiredViewAsType(source, R.id.tv_start4, "field 'tvStart4'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.tvTipUnit = Utils.findRequiredViewAsType(source, R.id.tv_tip_unit, "field 'tvTipUnit'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvStart5 = Utils.findRequiredViewAsType(source, R.id.tv_start5, "field 'tvStart5'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
    target.tvTipUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_unit2, "field 'tvTipUnit2'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvStart6 = Utils.findRequiredViewAsType(source, R.id.tv_start6, "field 'tvStart6'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tip6, "field 'tvTip6'", TextView.class);
    target.ivNext6 = Utils.findRequiredViewAsType(source, R.id.iv_next6, "field 'ivNext6'", ImageView.class);
    target.tvTargetAddress = Utils.findRequiredViewAsType(source, R.id.tv_target_address, "field 'tvTargetAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_traget, "field 'rlChooseTraget' and method 'onViewClicked'");
    target.rlChooseTraget = Utils.castView(view, R.id.rl_choose_traget, "field 'rlChooseTraget'", RelativeLayout.class);
    rlChooseTragetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTargetdetail = Utils.findRequiredViewAsType(source, R.id.et_targetdetail, "field 'etTargetdetail'", EditText.class);
    // The yes and no check boxes are bound without listeners; clicks arrive through their
    // enclosing rows llYes and llNo instead.
    target.cbYes = Utils.findRequiredViewAsType(source, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onViewClicked'");
    target.llYes = Utils.castView(view, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    llYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbNo = Utils.findRequiredViewAsType(source, R.id.cb_no, "field 'cbNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onViewClicked'");
    target.llNo = Utils.castView(view, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip7 = Utils.findRequiredViewAsType(source, R.id.tv_tip7, "field 'tvTip7'", TextView.class);
    target.ivNext7 = Utils.findRequiredViewAsType(source, R.id.iv_next7, "field 'ivNext7'", ImageView.class);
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
    target.etMydetail = Utils.findRequiredViewAsType(source, R.id.et_mydetail, "field 'etMydetail'", EditText.class);
    // The publish button also forwards to the shared onViewClicked(View), like the row choosers
    // above.
    view = Utils.findRequiredView(source, R.id.tv_pub, "field 'tvPub' and method 'onViewClicked'");
    target.tvPub = Utils.castView(view, R.id.tv_pub, "field 'tvPub'", TextView.class);
    tvPubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    // rl_location is bound only for its click, so unbind clears its listener but has no activity
    // field to null.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    rlLocationView = view;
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
    // Reads target and then nulls it before anything else, so a second unbind throws
    // IllegalStateException instead of working on fields that are already cleared.
    PubSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops holding these
    // views; any access after this sees null.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvStart1 = null;
    target.tvTip1 = null;
    target.ivNext1 = null;
    target.tvCate = null;
    target.rlChooseCate = null;
    target.tvStart2 = null;
    target.tvTip2 = null;
    target.etBrand = null;
    target.tvStart3 = null;
    target.tvTip3 = null;
    target.ivNext3 = null;
    target.rlStandard = null;
    target.tvStart4 = null;
    target.tvTip4 = null;
    target.tvTipUnit = null;
    target.etNum = null;
    target.tvStart5 = null;
    target.tvTip5 = null;
    target.tvTipUnit2 = null;
    target.etPrice = null;
    target.tvStart6 = null;
    target.tvTip6 = null;
    target.ivNext6 = null;
    target.tvTargetAddress = null;
    target.rlChooseTraget = null;
    target.etTargetdetail = null;
    target.cbYes = null;
    target.llYes = null;
    target.cbNo = null;
    target.llNo = null;
    target.tvTip7 = null;
    target.ivNext7 = null;
    target.tvMyaddress = null;
    target.rlChooseMyaddress = null;
    target.etMydetail = null;
    target.tvPub = null;
    target.easyrecyclerview = null;
    target.tvQuality = null;

    // The anonymous listeners capture target, so they are detached from the views held here to
    // keep those views from still reaching the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlStandardView.setOnClickListener(null);
    rlStandardView = null;
    rlChooseTragetView.setOnClickListener(null);
    rlChooseTragetView = null;
    llYesView.setOnClickListener(null);
    llYesView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
    rlChooseMyaddressView.setOnClickListener(null);
    rlChooseMyaddressView = null;
    tvPubView.setOnClickListener(null);
    tvPubView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
