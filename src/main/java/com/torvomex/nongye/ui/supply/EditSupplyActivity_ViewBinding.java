/*
 * Wires the edit-supply screen to its layout by looking up 20 views under a root view, storing
 * each in a field of the activity, and sending clicks from seven views to the activity's single
 * onViewClicked method. The one-argument constructor uses the activity window's decor view as that
 * root. unbind reverses the work by clearing the activity's view fields and removing the seven
 * click listeners. A binding is meant to be unbound once; a second call throws because the target
 * is already cleared.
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

public class EditSupplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private EditSupplyActivity target;

  /**
   * The clickable views are kept here, even those with no field on the activity, so unbind can
   * detach their listeners later.
   */
  private View rlQualityView;
  private View topBackView;
  private View llSupplyView;
  private View llDemandView;
  private View rlCategoryView;
  private View tvPublishView;
  private View rlAddressView;

  @UiThread
  public EditSupplyActivity_ViewBinding(EditSupplyActivity target) {
    // The decor view is the top of the window's view tree, so any view from the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSupplyActivity_ViewBinding(final EditSupplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing under the root or the view has
    // another type, and the quoted text names the field in that message.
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
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_quality, "field 'rlQuality' and method 'onViewClicked'");
    target.rlQuality = Utils.castView(view, R.id.rl_quality, "field 'rlQuality'", RelativeLayout.class);
    rlQualityView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can tell the seven sources apart by
        // id.
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // The back control has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supply, "method 'onViewClicked'");
    llSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onViewClicked'");
    llDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The publish view gets its listener the same way, so publishing also goes through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSupplyActivity target = this.target;
    // A second unbind call ends here because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call sees the bindings as
    // cleared.
    this.target = null;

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

    // Listeners are removed because each one captures the activity; leaving them attached would
    // let the views keep the activity reachable.
    rlQualityView.setOnClickListener(null);
    rlQualityView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    llSupplyView.setOnClickListener(null);
    llSupplyView = null;
    llDemandView.setOnClickListener(null);
    llDemandView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
