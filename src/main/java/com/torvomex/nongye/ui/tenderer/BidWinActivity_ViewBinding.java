/*
 * Connects BidWinActivity's annotated fields to the views of its layout and sends clicks on six
 * views to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * the root for the lookups. The two-argument constructor finds each id, checks its type and
 * assigns the target field. For each clickable view it also keeps the view in a private field and
 * installs a listener. unbind undoes this: it nulls the target fields, removes the listeners and
 * drops its references, and a second call throws.
 */
package com.torvomex.nongye.ui.tenderer;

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

import mehdi.sakout.fancybuttons.FancyButton;

public class BidWinActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses null to detect that the bindings were already
   * cleared.
   */
  private BidWinActivity target;

  /**
   * Only the views that get listeners are kept, so unbind can detach those listeners later.
   */
  private View topBackView;
  private View shareView;
  private View llAttentionView;
  private View similierView;
  private View goShopView;
  private View callView;

  @UiThread
  public BidWinActivity_ViewBinding(BidWinActivity target) {
    // The decor view contains the content set by setContentView, which is why the activity binds
    // only after calling setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidWinActivity_ViewBinding(final BidWinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method that the error message reports.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before it calls doClick,
    // which forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTopline is typed as a plain View, so no cast check is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_similier, "field 'tvSimilier' and method 'onViewClicked'");
    target.tvSimilier = Utils.castView(view, R.id.tv_similier, "field 'tvSimilier'", TextView.class);
    similierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_history_count, "field 'tvHistoryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_shop, "field 'ivGoShop' and method 'onViewClicked'");
    target.ivGoShop = Utils.castView(view, R.id.iv_go_shop, "field 'ivGoShop'", ImageView.class);
    goShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FancyButton.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailedCatename = Utils.findRequiredViewAsType(source, R.id.tv_detailed_catename, "field 'tvDetailedCatename'", TextView.class);
    target.tvDetailedNumber = Utils.findRequiredViewAsType(source, R.id.tv_detailed_number, "field 'tvDetailedNumber'", TextView.class);
    target.tvDetailedPrice = Utils.findRequiredViewAsType(source, R.id.tv_detailed_price, "field 'tvDetailedPrice'", TextView.class);
    target.tvDetailedQuality = Utils.findRequiredViewAsType(source, R.id.tv_detailed_quality, "field 'tvDetailedQuality'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvDetailedTime = Utils.findRequiredViewAsType(source, R.id.tv_detailed_time, "field 'tvDetailedTime'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidWinActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the cleanup, so any later call sees the bindings as
    // gone.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.viewTopline = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.tvSimilier = null;
    target.llBottom = null;
    target.tvHistoryCount = null;
    target.ivGoShop = null;
    target.ivPerson = null;
    target.fbBtn = null;
    target.ivVip = null;
    target.ivCall = null;
    target.tvDetailedCatename = null;
    target.tvDetailedNumber = null;
    target.tvDetailedPrice = null;
    target.tvDetailedQuality = null;
    target.tvDetailedAddress = null;
    target.tvDetailedTime = null;
    target.tvCompanyName = null;
    target.iv_state = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the activity reachable after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    similierView.setOnClickListener(null);
    similierView = null;
    goShopView.setOnClickListener(null);
    goShopView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
