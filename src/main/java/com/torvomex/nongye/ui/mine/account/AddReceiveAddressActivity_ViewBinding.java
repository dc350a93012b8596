/*
 * Connects the views of AddReceiveAddressActivity's layout to its annotated fields and routes
 * clicks on the back bar, area row and save button to onViewClicked. The two-argument constructor
 * finds each required view under source, casting it where the field has a narrower type. It keeps
 * the three clickable views so unbind can detach their listeners; unbind then nulls every field
 * and may be called only once.
 */
package com.torvomex.nongye.ui.mine.account;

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

public class AddReceiveAddressActivity_ViewBinding implements Unbinder {
  private AddReceiveAddressActivity target;

  private View viewTopBack;

  private View viewChooseArea;

  private View viewSave;

  @UiThread
  public AddReceiveAddressActivity_ViewBinding(AddReceiveAddressActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceiveAddressActivity_ViewBinding(final AddReceiveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, naming
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Kept so unbind can clear the listener later.
    viewTopBack = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is a plain View, so no cast is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_area, "field 'rlChooseArea' and method 'onViewClicked'");
    target.rlChooseArea = Utils.castView(view, R.id.rl_choose_area, "field 'rlChooseArea'", RelativeLayout.class);
    viewChooseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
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
    AddReceiveAddressActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvTip1 = null;
    target.etName = null;
    target.tvTip2 = null;
    target.etPhone = null;
    target.ivNext = null;
    target.tvArea = null;
    target.rlChooseArea = null;
    target.tvTip3 = null;
    target.etDetail = null;
    target.tvSave = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewChooseArea.setOnClickListener(null);
    viewChooseArea = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
