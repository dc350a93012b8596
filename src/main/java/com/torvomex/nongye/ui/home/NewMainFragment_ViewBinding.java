/*
 * Binds the views of an inflated layout to fields of a NewMainFragment and wires their click
 * handling, then undoes both on request. The constructor looks up each required view by resource
 * id in the given root, casts it to the field's declared type and assigns it on the target. For
 * clickable views it also installs a debouncing listener that forwards the tapped View to the
 * single target.onViewClicked method, and it keeps the view in a private field. unbind() may run
 * once after construction: it drops the target reference, nulls every assigned field and removes
 * each listener it installed.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;
import com.torvomex.nongye.widget.ScrollChangeScrollView;

/**
 * Holds the bound fragment plus one reference per view that received a click listener, so unbind()
 * can detach exactly those listeners later.
 */
public class NewMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null value here is what marks the
   * bindings as cleared.
   */
  private NewMainFragment target;

  /**
   * Each of these twenty fields keeps a view that was given a listener; sixteen of those views are
   * also assigned to a fragment field, while the last four (balance, point, dynamic, tender order)
   * are held only here.
   */
  private View rlTopInfoView;
  private View llCerView;
  private View llMyShopView;
  private View rlOpenView;
  private View llAttentionOrderView;
  private View llBidOrderView;
  private View llFreightOrderView;
  private View llBankView;
  private View llIntegralShopView;
  private View llReceiveAddressView;
  private View llMyFollowView;
  private View llMyClientView;
  private View llOpinionView;
  private View llServicePhoneView;
  private View rlMsgNumberView;
  private View rlSettingsView;
  private View llBalanceView;
  private View llPointView;
  private View llDynamicView;
  private View llTenderOrderView;

  /**
   * Must run on the main thread with source being a root that contains every id below; a missing
   * id makes the lookup throw and stops binding partway, leaving earlier fields set and later ones
   * untouched. target is final because each anonymous listener captures it.
   */
  @UiThread
  public NewMainFragment_ViewBinding(final NewMainFragment target, View source) {
    this.target = target;

    // Reused scratch variable for views that are looked up once and then both cast into a field
    // and given a listener.
    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not of the requested class; the quoted text only labels that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    // ivAccountType is cast to TextView, so the layout element with this id must be a TextView or
    // a subclass of it for binding to succeed.
    target.ivAccountType = Utils.findRequiredViewAsType(source, R.id.iv_account_type, "field 'ivAccountType'", TextView.class);
    // Clickable views are fetched uncast first so the same View object can serve the field, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_top_info, "field 'rlTopInfo' and method 'onViewClicked'");
    target.rlTopInfo = Utils.castView(view, R.id.rl_top_info, "field 'rlTopInfo'", RelativeLayout.class);
    // Kept so unbind() can still clear this listener after the fragment's own rlTopInfo field has
    // been nulled.
    rlTopInfoView = view;
    // The debouncing listener drops a rapid second tap before it reaches the fragment, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the tapped view, so
        // onViewClicked must tell the twenty views apart, for example by view id; a newly bound
        // clickable view needs its id handled there as well.
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cer, "field 'llCer' and method 'onViewClicked'");
    target.llCer = Utils.castView(view, R.id.ll_cer, "field 'llCer'", LinearLayout.class);
    llCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop, "field 'llMyShop' and method 'onViewClicked'");
    target.llMyShop = Utils.castView(view, R.id.ll_my_shop, "field 'llMyShop'", LinearLayout.class);
    llMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Count labels like this one get a field only and no listener; the tap target is the
    // surrounding order row bound next.
    target.tvIntentNumber = Utils.findRequiredViewAsType(source, R.id.tv_intent_number, "field 'tvIntentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention_order, "field 'llAttentionOrder' and method 'onViewClicked'");
    target.llAttentionOrder = Utils.castView(view, R.id.ll_attention_order, "field 'llAttentionOrder'", LinearLayout.class);
    llAttentionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBidNumber = Utils.findRequiredViewAsType(source, R.id.tv_bid_number, "field 'tvBidNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bid_order, "field 'llBidOrder' and method 'onViewClicked'");
    target.llBidOrder = Utils.castView(view, R.id.ll_bid_order, "field 'llBidOrder'", LinearLayout.class);
    llBidOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrightNumber = Utils.findRequiredViewAsType(source, R.id.tv_fright_number, "field 'tvFrightNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_freight_order, "field 'llFreightOrder' and method 'onViewClicked'");
    target.llFreightOrder = Utils.castView(view, R.id.ll_freight_order, "field 'llFreightOrder'", LinearLayout.class);
    llFreightOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_shop, "field 'llIntegralShop' and method 'onViewClicked'");
    target.llIntegralShop = Utils.castView(view, R.id.ll_integral_shop, "field 'llIntegralShop'", LinearLayout.class);
    llIntegralShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_address, "field 'llReceiveAddress' and method 'onViewClicked'");
    target.llReceiveAddress = Utils.castView(view, R.id.ll_receive_address, "field 'llReceiveAddress'", LinearLayout.class);
    llReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "field 'llMyFollow' and method 'onViewClicked'");
    target.llMyFollow = Utils.castView(view, R.id.ll_my_follow, "field 'llMyFollow'", LinearLayout.class);
    llMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_client, "field 'llMyClient' and method 'onViewClicked'");
    target.llMyClient = Utils.castView(view, R.id.ll_my_client, "field 'llMyClient'", LinearLayout.class);
    llMyClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "field 'llOpinion' and method 'onViewClicked'");
    target.llOpinion = Utils.castView(view, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    llOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "field 'llServicePhone' and method 'onViewClicked'");
    target.llServicePhone = Utils.castView(view, R.id.ll_service_phone, "field 'llServicePhone'", LinearLayout.class);
    llServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivInformation and tvMsgNumber are field-only; taps on the message area are caught by the
    // rlMsgNumber container bound right after them.
    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg_number, "field 'rlMsgNumber' and method 'onViewClicked'");
    target.rlMsgNumber = Utils.castView(view, R.id.rl_msg_number, "field 'rlMsgNumber'", RelativeLayout.class);
    rlMsgNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "field 'rlSettings' and method 'onViewClicked'");
    target.rlSettings = Utils.castView(view, R.id.rl_settings, "field 'rlSettings'", RelativeLayout.class);
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down to the swipe layout only fields are bound; none of these views receives a
    // listener.
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.llLevelAndAcount = Utils.findRequiredViewAsType(source, R.id.ll_level_and_ccount, "field 'llLevelAndAcount'", LinearLayout.class);
    // ScrollChangeScrollView is the app's own widget class, so the layout must declare that class
    // at this id or the cast throws.
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollChangeScrollView.class);
    target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
    target.tvVipYear = Utils.findRequiredViewAsType(source, R.id.tv_vip_year, "field 'tvVipYear'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.llHasVip = Utils.findRequiredViewAsType(source, R.id.ll_has_vip, "field 'llHasVip'", LinearLayout.class);
    target.llNoVip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMyshopTip = Utils.findRequiredViewAsType(source, R.id.tv_myshop_tip, "field 'tvMyshopTip'", TextView.class);
    // The swipe layout is the support-library SwipeRefreshLayout, matching the android.support
    // imports used elsewhere in this class.
    target.swiprefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiprefreshlayout, "field 'swiprefreshlayout'", SwipeRefreshLayout.class);
    // These four views are looked up only to receive a click listener; no fragment field is
    // assigned, so the error label names just the method.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    // This stored reference is the only handle kept for the balance view, and unbind() needs it to
    // remove the listener.
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onViewClicked'");
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onViewClicked'");
    llDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tender_order, "method 'onViewClicked'");
    llTenderOrderView = view;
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
    // Copied to a local before this.target is cleared so the rest of the method can still reach
    // the fragment.
    NewMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any repeated call fail at the check above,
    // even if this one throws later on.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views while the fragment object
    // stays alive; any code in the fragment that reads these fields after unbind() sees null.
    target.ivHead = null;
    target.tvShopName = null;
    target.ivIsVip = null;
    target.ivLevel = null;
    target.ivAccountType = null;
    target.rlTopInfo = null;
    target.tvBalance = null;
    target.tvEnsure = null;
    target.tvDiscount = null;
    target.tvIntegral = null;
    target.llCer = null;
    target.llMyShop = null;
    target.rlOpen = null;
    target.tvIntentNumber = null;
    target.llAttentionOrder = null;
    target.tvBidNumber = null;
    target.llBidOrder = null;
    target.tvFrightNumber = null;
    target.llFreightOrder = null;
    target.llBank = null;
    target.llIntegralShop = null;
    target.llReceiveAddress = null;
    target.llMyFollow = null;
    target.llMyClient = null;
    target.llOpinion = null;
    target.llServicePhone = null;
    target.ivInformation = null;
    target.tvMsgNumber = null;
    target.rlMsgNumber = null;
    target.rlSettings = null;
    target.llTopContainer = null;
    target.llLevelAndAcount = null;
    target.scrollContainer = null;
    target.tvVipDays = null;
    target.tvVipYear = null;
    target.tvSaveMoney = null;
    target.llHasVip = null;
    target.llNoVip = null;
    target.tvTitle = null;
    target.tvMyshopTip = null;
    target.swiprefreshlayout = null;

    // Listeners are removed through the stored references rather than the fragment fields, which
    // are already null by now; this also stops taps from reaching a fragment whose view fields are
    // gone.
    rlTopInfoView.setOnClickListener(null);
    rlTopInfoView = null;
    llCerView.setOnClickListener(null);
    llCerView = null;
    llMyShopView.setOnClickListener(null);
    llMyShopView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    llAttentionOrderView.setOnClickListener(null);
    llAttentionOrderView = null;
    llBidOrderView.setOnClickListener(null);
    llBidOrderView = null;
    llFreightOrderView.setOnClickListener(null);
    llFreightOrderView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    llIntegralShopView.setOnClickListener(null);
    llIntegralShopView = null;
    llReceiveAddressView.setOnClickListener(null);
    llReceiveAddressView = null;
    llMyFollowView.setOnClickListener(null);
    llMyFollowView = null;
    llMyClientView.setOnClickListener(null);
    llMyClientView = null;
    llOpinionView.setOnClickListener(null);
    llOpinionView = null;
    llServicePhoneView.setOnClickListener(null);
    llServicePhoneView = null;
    rlMsgNumberView.setOnClickListener(null);
    rlMsgNumberView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    // The four listener-only views are cleared the same way; without these stored references their
    // listeners would still call into the fragment.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    llTenderOrderView.setOnClickListener(null);
    llTenderOrderView = null;
  }
}
