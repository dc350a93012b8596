/*
 * Connects QueryCarActivity's annotated fields to views in its layout and routes six clickable
 * views to onViewClicked. The constructor looks up each id under the source view, checks the
 * view's type and assigns it to the target field. Views that have click handlers are also kept in
 * this object's own fields. unbind reverses both steps: it clears the target's fields, then
 * removes the listeners from the kept views, and it may run only once.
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

public class QueryCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private QueryCarActivity target;

  /**
   * These six fields exist only so unbind can detach the click listeners after the target's fields
   * have been nulled.
   */
  private View topBackView;
  private View rlChooseCateView;
  private View tvGetCarInfoView;
  private View rlQueryTypeView;
  private View rlChooseDateView;
  private View rlAddressView;

  @UiThread
  public QueryCarActivity_ViewBinding(QueryCarActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCarActivity_ViewBinding(final QueryCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it to the field.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which ignores a click that
    // follows another too quickly, and then reach the shared onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is declared as a plain View, so no type check is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvCarCate = Utils.findRequiredViewAsType(source, R.id.tv_car_cate, "field 'tvCarCate'", TextView.class);
    // Same pattern as top_back: the view is bound, kept for unbind and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
    target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
    rlChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_car_info, "field 'tvGetCarInfo' and method 'onViewClicked'");
    target.tvGetCarInfo = Utils.castView(view, R.id.tv_get_car_info, "field 'tvGetCarInfo'", TextView.class);
    tvGetCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQueryType = Utils.findRequiredViewAsType(source, R.id.tv_query_type, "field 'tvQueryType'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_query_type, "field 'rlQueryType' and method 'onViewClicked'");
    target.rlQueryType = Utils.castView(view, R.id.rl_query_type, "field 'rlQueryType'", RelativeLayout.class);
    rlQueryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_post_code, "field 'etPostCode'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    rlChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows have no click handler; the activity only shows or hides them.
    target.rlOwnerName = Utils.findRequiredViewAsType(source, R.id.rl_owner_name, "field 'rlOwnerName'", RelativeLayout.class);
    target.rlOwnerPhone = Utils.findRequiredViewAsType(source, R.id.rl_owner_phone, "field 'rlOwnerPhone'", RelativeLayout.class);
    target.rlPostCode = Utils.findRequiredViewAsType(source, R.id.rl_post_code, "field 'rlPostCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCarActivity target = this.target;
    // A second call finds target null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvPlateTip = null;
    target.etPlate = null;
    target.ivNext = null;
    target.tvCarCate = null;
    target.rlChooseCate = null;
    target.tvNameTip = null;
    target.etName = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.tvGetCarInfo = null;
    target.tvQueryType = null;
    target.tvDes = null;
    target.rlQueryType = null;
    target.etPostCode = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.rlOwnerName = null;
    target.rlOwnerPhone = null;
    target.rlPostCode = null;

    // Listeners are removed last through the views kept by the constructor, and those references
    // are then dropped.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    tvGetCarInfoView.setOnClickListener(null);
    tvGetCarInfoView = null;
    rlQueryTypeView.setOnClickListener(null);
    rlQueryTypeView = null;
    rlChooseDateView.setOnClickListener(null);
    rlChooseDateView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
