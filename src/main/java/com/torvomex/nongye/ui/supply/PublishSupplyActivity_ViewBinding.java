/*
 * Wires a PublishSupplyActivity to its layout in one pass. The constructor assigns twenty-two view
 * fields on the activity, then gives seven clickable views a debouncing listener that passes the
 * clicked view to onViewClicked. Those seven views are also kept in this object so unbind can
 * detach their listeners after nulling every activity field. unbind may run only once, since it
 * nulls target first and throws if called again. Every lookup is required, so a layout lacking any
 * of these ids, or holding one of the wrong type, makes construction throw.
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

/**
 * ButterKnife binding of PublishSupplyActivity: its @BindView fields and the @OnClick targets (onViewClicked).
 */
public class PublishSupplyActivity_ViewBinding implements Unbinder {
  private PublishSupplyActivity target;

  /**
   * Holders for the seven clickable views. Of these, only rl_quality also has an activity field,
   * as rlQuality.
   */
  private View llDemandView;
  private View tvPublishView;
  private View llSupplyView;
  private View topBackView;
  private View rlAddressView;
  private View rlCategoryView;
  private View rlQualityView;

  @UiThread
  public PublishSupplyActivity_ViewBinding(PublishSupplyActivity target) {
    // The decor view is the search root, so call this only after setContentView; before that,
    // every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSupplyActivity_ViewBinding(final PublishSupplyActivity target, View source) {
    this.target = target;

    View view;
    // cbSupply and cbDemand get no listener here; clicks go to the separate ll_supply and
    // ll_demand views bound below.
    target.cbSupply = Utils.findRequiredViewAsType(source, R.id.cb_supply, "field 'cbSupply'", CheckBox.class);
    target.cbDemand = Utils.findRequiredViewAsType(source, R.id.cb_demand, "field 'cbDemand'", CheckBox.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // etLoadAddress and etQuality are cast to TextView, not EditText, so the layout may hold any
    // TextView subclass under those ids.
    target.etLoadAddress = Utils.findRequiredViewAsType(source, R.id.et_loadAddress, "field 'etLoadAddress'", TextView.class);
    target.etQuality = Utils.findRequiredViewAsType(source, R.id.et_quality, "field 'etQuality'", TextView.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etOriginal = Utils.findRequiredViewAsType(source, R.id.et_original, "field 'etOriginal'", EditText.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_companyName, "field 'rlCompanyName'", RelativeLayout.class);
    // The field recyclerView is filled from R.id.easyrecyclerview, so that id must stay in the
    // layout for it to bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'recyclerView'", EasyRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlFactory = Utils.findRequiredViewAsType(source, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
    target.rlOriginal = Utils.findRequiredViewAsType(source, R.id.rl_original, "field 'rlOriginal'", RelativeLayout.class);
    // rlQuality is fetched here as a field and again later by R.id.rl_quality for its listener.
    // Both lookups run the same search in source and return the same view.
    target.rlQuality = Utils.findRequiredViewAsType(source, R.id.rl_quality, "field 'rlQuality'", RelativeLayout.class);
    target.tlPrice = Utils.findRequiredViewAsType(source, R.id.tl_price, "field 'tlPrice'", RelativeLayout.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_Address_tip, "field 'tvAddressTip'", TextView.class);
    target.tvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'tvRemarkTip'", TextView.class);
    // From here on, seven views get one listener each. All of them pass the clicked view to a
    // single onViewClicked, which can tell them apart only by that view.
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onViewClicked'");
    llDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supply, "method 'onViewClicked'");
    llSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_address and rl_category only take clicks. No activity field holds them, so their holders
    // here are their only reference.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quality, "method 'onViewClicked'");
    rlQualityView = view;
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
    PublishSupplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above rather than clearing
    // twice.
    this.target = null;

    // All twenty-two fields set by the constructor are cleared, so the activity drops its view
    // references.
    target.cbSupply = null;
    target.cbDemand = null;
    target.tvCategory = null;
    target.etLoadAddress = null;
    target.etQuality = null;
    target.etPerson = null;
    target.etCompanyName = null;
    target.etPhone = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etOriginal = null;
    target.etFactory = null;
    target.etMark = null;
    target.rlCompanyName = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.rlFactory = null;
    target.rlOriginal = null;
    target.rlQuality = null;
    target.tlPrice = null;
    target.tvAddressTip = null;
    target.tvRemarkTip = null;

    // Each listener captured target, so every one is removed before its holder is dropped.
    // Otherwise the views would still point at the activity through those listeners.
    llDemandView.setOnClickListener(null);
    llDemandView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    llSupplyView.setOnClickListener(null);
    llSupplyView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlQualityView.setOnClickListener(null);
    rlQualityView = null;
  }
}
