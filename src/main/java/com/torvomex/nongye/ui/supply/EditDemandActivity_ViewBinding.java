/*
 * Connects EditDemandActivity's annotated fields to views looked up in a root view, and sends
 * clicks on seven views to its onViewClicked. unbind later reverses both steps. The constructor
 * stores the target, the lookups and listeners run in the constructor, and unbind may run once.
 */
package com.torvomex.nongye.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class EditDemandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; this null is what makes a second unbind call fail.
   */
  private EditDemandActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. Views with only a
   * click handler get no field on the target.
   */
  private View viewRlQuality;

  private View viewTopBack;

  private View viewLlSupply;

  private View viewLlDemand;

  private View viewRlCategory;

  private View viewTvPublish;

  private View viewRlAddress;

  @UiThread
  public EditDemandActivity_ViewBinding(EditDemandActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDemandActivity_ViewBinding(final EditDemandActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field so a failed required lookup can say which binding is
    // missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbSupply = Utils.findRequiredViewAsType(source, R.id.cb_supply, "field 'cbSupply'", CheckBox.class);
    target.cbDemand = Utils.findRequiredViewAsType(source, R.id.cb_demand, "field 'cbDemand'", CheckBox.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", EditText.class);
    target.etOriginal = Utils.findRequiredViewAsType(source, R.id.et_original, "field 'etOriginal'", EditText.class);
    target.etLoadAddress = Utils.findRequiredViewAsType(source, R.id.et_loadAddress, "field 'etLoadAddress'", TextView.class);
    target.etQuality = Utils.findRequiredViewAsType(source, R.id.et_quality, "field 'etQuality'", TextView.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_Address_tip, "field 'tvAddressTip'", TextView.class);
    target.tvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'tvRemarkTip'", TextView.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tlPrice = Utils.findRequiredViewAsType(source, R.id.tl_price, "field 'tlPrice'", RelativeLayout.class);
    target.rlFactory = Utils.findRequiredViewAsType(source, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
    target.rlOriginal = Utils.findRequiredViewAsType(source, R.id.rl_original, "field 'rlOriginal'", RelativeLayout.class);
    // rl_quality is both a field and a click target, so it is looked up once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_quality, "field 'rlQuality' and method 'onViewClicked'");
    target.rlQuality = Utils.castView(view, R.id.rl_quality, "field 'rlQuality'", RelativeLayout.class);
    viewRlQuality = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // Views bound only for clicks are looked up without a type cast, since only setOnClickListener
    // is used on them.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supply, "method 'onViewClicked'");
    viewLlSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onViewClicked'");
    viewLlDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
    viewRlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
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
    EditDemandActivity target = this.target;
    // Guards against a second call: after the first unbind, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even though the local
    // copy is still in use below.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvTitle = null;
    target.cbSupply = null;
    target.cbDemand = null;
    target.tvCategory = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etFactory = null;
    target.etOriginal = null;
    target.etLoadAddress = null;
    target.etQuality = null;
    target.tvAddressTip = null;
    target.tvRemarkTip = null;
    target.etPerson = null;
    target.etPhone = null;
    target.etMark = null;
    target.tlPrice = null;
    target.rlFactory = null;
    target.rlOriginal = null;
    target.rlQuality = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewRlQuality.setOnClickListener(null);
    viewRlQuality = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewLlSupply.setOnClickListener(null);
    viewLlSupply = null;
    viewLlDemand.setOnClickListener(null);
    viewLlDemand = null;
    viewRlCategory.setOnClickListener(null);
    viewRlCategory = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
  }
}
