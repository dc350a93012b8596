/*
 * Binds the views of the activity's layout to the activity's fields, sends clicks from ten of
 * those views to the activity's single onViewClicked handler, and undoes both on unbind. The
 * constructor finds each view by resource id under a root view and casts it where the field has a
 * specific type. A missing or wrongly typed view throws right away, and the description string
 * names the field or method involved. Clickable views are also kept in this object's own fields,
 * because unbind needs them to detach listeners after the activity's fields are cleared.
 * Construction must follow layout inflation, and unbind may run only once.
 */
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

import com.torvomex.nongye.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds the returned object can release
 * every binding it made through a single unbind call.
 */
public class BidVipProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Null here is the signal that the
   * bindings are already gone.
   */
  private BidVipProjectDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener. The other *View fields below have the same
   * purpose, and ivCallView and rlLocationView have no matching field on the activity at all.
   */
  private View topBackView;

  private View ivShareView;

  private View rlChooseAreaView;

  private View rlChoosePackTypeView;

  private View rlChoosePayTimeView;

  private View rlChooseInvoiceView;

  private View ivSubmitView;

  private View ivGoShopView;

  private View ivCallView;

  private View rlLocationView;

  /**
   * Convenience form for binding straight from the activity.
   */
  @UiThread
  public BidVipProjectDetailActivity_ViewBinding(BidVipProjectDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found. If the content view is not set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidVipProjectDetailActivity_ViewBinding(final BidVipProjectDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, stored here, and given a listener.
    View view;
    // If the id is absent, the description text goes into the exception message, for example
    // "field 'topBack' and method 'onViewClicked'", which points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    // Throws if the found view is not a LinearLayout, naming only the field, since the cast
    // concerns the field and not the click method.
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. A second
    // click on any bound view before the main thread's next posted message, such as back and share
    // in the same frame, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the one shared handler can tell the ten sources
        // apart, typically by id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the cast
    // in one step with the same exceptions.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a bare View, so no type check is made and any view type at this id is accepted.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.ivJmzx = Utils.findRequiredViewAsType(source, R.id.iv_jmzx, "field 'ivJmzx'", ImageView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FancyButton.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDetailedCatename = Utils.findRequiredViewAsType(source, R.id.tv_detailed_catename, "field 'tvDetailedCatename'", TextView.class);
    target.tvDetailedNumber = Utils.findRequiredViewAsType(source, R.id.tv_detailed_number, "field 'tvDetailedNumber'", TextView.class);
    target.tvDetailedPrice = Utils.findRequiredViewAsType(source, R.id.tv_detailed_price, "field 'tvDetailedPrice'", TextView.class);
    target.tvDetailedQuality = Utils.findRequiredViewAsType(source, R.id.tv_detailed_quality, "field 'tvDetailedQuality'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvDetailedTime = Utils.findRequiredViewAsType(source, R.id.tv_detailed_time, "field 'tvDetailedTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etConnecName = Utils.findRequiredViewAsType(source, R.id.et_connec_name, "field 'etConnecName'", EditText.class);
    target.etConnecPhone = Utils.findRequiredViewAsType(source, R.id.et_connec_phone, "field 'etConnecPhone'", EditText.class);
    target.ivNext5 = Utils.findRequiredViewAsType(source, R.id.iv_next5, "field 'ivNext5'", ImageView.class);
    target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tvStar5'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Follows the same find, cast, store and listen sequence as the top back view. The same
    // applies to each chooser row, submit and go-shop below.
    view = Utils.findRequiredView(source, R.id.rl_choose_area, "field 'rlChooseArea' and method 'onViewClicked'");
    target.rlChooseArea = Utils.castView(view, R.id.rl_choose_area, "field 'rlChooseArea'", RelativeLayout.class);
    rlChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOriginalAddress = Utils.findRequiredViewAsType(source, R.id.et_original_address, "field 'etOriginalAddress'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.etArrivePrice = Utils.findRequiredViewAsType(source, R.id.et_arrive_price, "field 'etArrivePrice'", EditText.class);
    target.ivNext6 = Utils.findRequiredViewAsType(source, R.id.iv_next6, "field 'ivNext6'", ImageView.class);
    target.tvStar6 = Utils.findRequiredViewAsType(source, R.id.tv_star6, "field 'tvStar6'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tip6, "field 'tvTip6'", TextView.class);
    target.tvPackType = Utils.findRequiredViewAsType(source, R.id.tv_pack_type, "field 'tvPackType'", TextView.class);
    // The pack type row is bound like the area row. Its listener feeds the same handler, so a
    // change to onViewClicked affects every clickable row here.
    view = Utils.findRequiredView(source, R.id.rl_choose_pack_type, "field 'rlChoosePackType' and method 'onViewClicked'");
    target.rlChoosePackType = Utils.castView(view, R.id.rl_choose_pack_type, "field 'rlChoosePackType'", RelativeLayout.class);
    rlChoosePackTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext7 = Utils.findRequiredViewAsType(source, R.id.iv_next7, "field 'ivNext7'", ImageView.class);
    target.tvStar7 = Utils.findRequiredViewAsType(source, R.id.tv_star7, "field 'tvStar7'", TextView.class);
    target.tvTip7 = Utils.findRequiredViewAsType(source, R.id.tv_tip7, "field 'tvTip7'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_pay_time, "field 'rlChoosePayTime' and method 'onViewClicked'");
    target.rlChoosePayTime = Utils.castView(view, R.id.rl_choose_pay_time, "field 'rlChoosePayTime'", RelativeLayout.class);
    rlChoosePayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext8 = Utils.findRequiredViewAsType(source, R.id.iv_next8, "field 'ivNext8'", ImageView.class);
    target.tvStar8 = Utils.findRequiredViewAsType(source, R.id.tv_star8, "field 'tvStar8'", TextView.class);
    target.tvTip8 = Utils.findRequiredViewAsType(source, R.id.tv_tip8, "field 'tvTip8'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_invoice, "field 'rlChooseInvoice' and method 'onViewClicked'");
    target.rlChooseInvoice = Utils.castView(view, R.id.rl_choose_invoice, "field 'rlChooseInvoice'", RelativeLayout.class);
    rlChooseInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    // The submit image is clickable like the chooser rows, so the same global debounce also
    // protects against a double tap on it.
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvCerContent = Utils.findRequiredViewAsType(source, R.id.tv_cer_content, "field 'tvCerContent'", TextView.class);
    target.ivCerIcon = Utils.findRequiredViewAsType(source, R.id.iv_cer_icon, "field 'ivCerIcon'", ImageView.class);
    target.tvCerName = Utils.findRequiredViewAsType(source, R.id.tv_cer_name, "field 'tvCerName'", TextView.class);
    // The description strings quote the field names exactly, including the underscored ones, so
    // exception messages match the activity's declarations.
    target.tv_history_count = Utils.findRequiredViewAsType(source, R.id.tv_history_count, "field 'tv_history_count'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rl_cer = Utils.findRequiredViewAsType(source, R.id.rl_cer, "field 'rl_cer'", RelativeLayout.class);
    // Bound like the other clickable views: the cast ImageView goes to the activity and the raw
    // view is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_go_shop, "field 'iv_go_shop' and method 'onViewClicked'");
    target.iv_go_shop = Utils.castView(view, R.id.iv_go_shop, "field 'iv_go_shop'", ImageView.class);
    ivGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click method is bound here, with no activity field, so the description mentions just
    // the method. The view is still stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same listener-only binding as the call image. The activity cannot reach this view through a
    // field.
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
    BidVipProjectDetailActivity target = this.target;
    // A second call fails loudly instead of silently redoing the work on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still hits the
    // check above.
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected. Any code in the
    // activity that reads these fields afterwards gets null.
    target.topBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.viewTopline = null;
    target.ivJmzx = null;
    target.ivPerson = null;
    target.tvShop = null;
    target.fbBtn = null;
    target.ivVip = null;
    target.tvDetailedCatename = null;
    target.tvDetailedNumber = null;
    target.tvDetailedPrice = null;
    target.tvDetailedQuality = null;
    target.tvDetailedAddress = null;
    target.tvDetailedTime = null;
    target.etName = null;
    target.etConnecName = null;
    target.etConnecPhone = null;
    target.ivNext5 = null;
    target.tvStar5 = null;
    target.tvTip5 = null;
    target.tvArea = null;
    target.rlChooseArea = null;
    target.etOriginalAddress = null;
    target.tvUnit = null;
    target.tvStar2 = null;
    target.tvTip2 = null;
    target.etNumber = null;
    target.tvUnitPrice = null;
    target.tvStar4 = null;
    target.tvTip4 = null;
    target.etArrivePrice = null;
    target.ivNext6 = null;
    target.tvStar6 = null;
    target.tvTip6 = null;
    target.tvPackType = null;
    target.rlChoosePackType = null;
    target.ivNext7 = null;
    target.tvStar7 = null;
    target.tvTip7 = null;
    target.tvPayTime = null;
    target.rlChoosePayTime = null;
    target.ivNext8 = null;
    target.tvStar8 = null;
    target.tvTip8 = null;
    target.tvInvoice = null;
    target.rlChooseInvoice = null;
    target.etMark = null;
    target.ivSubmit = null;
    target.ivCheck = null;
    target.tvCerContent = null;
    target.ivCerIcon = null;
    target.tvCerName = null;
    target.tv_history_count = null;
    target.tvCompanyName = null;
    target.rl_cer = null;
    target.iv_go_shop = null;

    // The anonymous listeners capture the final target parameter. While they stay attached, each
    // view keeps the activity reachable, so every stored view has its listener removed here.
    topBackView.setOnClickListener(null);
    topBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlChooseAreaView.setOnClickListener(null);
    rlChooseAreaView = null;
    rlChoosePackTypeView.setOnClickListener(null);
    rlChoosePackTypeView = null;
    rlChoosePayTimeView.setOnClickListener(null);
    rlChoosePayTimeView = null;
    rlChooseInvoiceView.setOnClickListener(null);
    rlChooseInvoiceView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    ivGoShopView.setOnClickListener(null);
    ivGoShopView = null;
    // The call and location views are detached too, even though the activity never held them,
    // because their listeners capture the activity just like the others.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
