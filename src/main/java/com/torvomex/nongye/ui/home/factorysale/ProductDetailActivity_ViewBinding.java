/*
 * Wires the product detail screen's views into the fields of ProductDetailActivity and sends
 * clicks from eight views to the activity's single onViewClicked method. The constructor looks
 * each view up by id in one root view, stores it on the activity, and for clickable views also
 * keeps its own reference and installs a debounced listener. unbind reverses this by nulling every
 * activity field, then detaching each stored listener. A binding can be unbound only once, and the
 * activity must not use these fields after that.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener even after the
   * matching activity field has been nulled.
   */
  private View viewTopBack;

  private View viewLlAttention;

  private View viewLlPraise;

  private View viewTvIntention;

  private View viewIvNavigate;

  private View viewIvCall;

  private View viewIvGoshop;

  /**
   * The share row has no field on the activity, so this reference is the only way unbind can reach
   * its listener.
   */
  private View viewRlShare;

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change of widget type
    // fails here instead of at first use.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click,
    // before the main thread has moved on, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this handler; the activity must tell them apart by the view
        // passed in, e.g. by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    viewLlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    viewLlPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention, "field 'tvIntention' and method 'onViewClicked'");
    target.tvIntention = Utils.castView(view, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    viewTvIntention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_time, "field 'tvProTime'", TextView.class);
    target.tvProBrand = Utils.findRequiredViewAsType(source, R.id.tv_pro_brand, "field 'tvProBrand'", TextView.class);
    target.tvProNumber = Utils.findRequiredViewAsType(source, R.id.tv_pro_number, "field 'tvProNumber'", TextView.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tvProAddress = Utils.findRequiredViewAsType(source, R.id.tv_pro_address, "field 'tvProAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigate, "field 'ivNavigate' and method 'onViewClicked'");
    target.ivNavigate = Utils.castView(view, R.id.iv_navigate, "field 'ivNavigate'", ImageView.class);
    viewIvNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvEpName = Utils.findRequiredViewAsType(source, R.id.tv_ep_name, "field 'tvEpName'", TextView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goshop, "field 'ivGoshop' and method 'onViewClicked'");
    target.ivGoshop = Utils.castView(view, R.id.iv_goshop, "field 'ivGoshop'", ImageView.class);
    viewIvGoshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind a tag layout, two recycler lists and a button that take no clicks
    // here.
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", TagFlowLayout.class);
    target.easyrecycleviewShop = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_shop, "field 'easyrecycleviewShop'", EasyRecyclerView.class);
    target.easyrecycleviewSame = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_same, "field 'easyrecycleviewSame'", EasyRecyclerView.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FancyButton.class);
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once; callers that override it must call through because
   * of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // The activity fields are nulled before the listeners are removed; the listeners use the
    // captured target, not these fields.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.tvIntention = null;
    target.llBottom = null;
    target.ivTopImg = null;
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvProTime = null;
    target.tvProBrand = null;
    target.tvProNumber = null;
    target.tvProType = null;
    target.tvProAddress = null;
    target.ivNavigate = null;
    target.ivLogo = null;
    target.tvEpName = null;
    target.ivPerson = null;
    target.tvShop = null;
    target.ivVip = null;
    target.ivCall = null;
    target.ivGoshop = null;
    target.taglayout = null;
    target.easyrecycleviewShop = null;
    target.easyrecycleviewSame = null;
    target.fbBtn = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer refer to it.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewLlAttention.setOnClickListener(null);
    viewLlAttention = null;
    viewLlPraise.setOnClickListener(null);
    viewLlPraise = null;
    viewTvIntention.setOnClickListener(null);
    viewTvIntention = null;
    viewIvNavigate.setOnClickListener(null);
    viewIvNavigate = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewIvGoshop.setOnClickListener(null);
    viewIvGoshop = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
  }
}
