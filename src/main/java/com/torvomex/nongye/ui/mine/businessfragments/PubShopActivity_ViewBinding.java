/*
 * Wires a PubShopActivity's layout views into its fields and sends clicks on nine of them to its
 * single click handler. The one-argument constructor uses the window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each id, checks
 * its type and stores it on the target. Each clickable view gets a debouncing listener that calls
 * target.onViewClicked with the clicked view, and the view is also kept in a field of this object.
 * unbind clears the target's view fields and removes those listeners, and it may be called only
 * once.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

/**
 * Holds the activity only between construction and unbind. A null target means the bindings are
 * already cleared, and unbind checks for exactly that.
 */
public class PubShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the two-argument constructor and set back to null by unbind. This is the only state
   * that tells the two phases apart.
   */
  private PubShopActivity target;

  /**
   * Each of these nine fields keeps a clickable view so that unbind can remove its listener.
   * rlChooseLocationView is the only reference this class holds to the location row, because the
   * activity has no field for it.
   */
  private View rlBackView;
  private View rlChooseLogoView;
  private View rlChooseShopAddressView;
  private View rlChooseCateView;
  private View rlSelect1View;
  private View rlSelect2View;
  private View rlDetailAddressView;
  private View tvSaveView;
  private View rlChooseLocationView;

  @UiThread
  public PubShopActivity_ViewBinding(PubShopActivity target) {
    // The decor view is searched for every id, so the activity's content view must already be set
    // before this runs; otherwise the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubShopActivity_ViewBinding(final PubShopActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a field and a listener, so the
    // same lookup serves the cast and the listener.
    View view;
    // findRequiredView fails with an exception if the id is absent. The quoted text names the
    // field and method so that the error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout. A layout that uses another class
    // for rl_back causes an exception that names rlBack.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
    // thread has run. Its flag is shared by every such listener, so a quick second tap on any of
    // these rows is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views lead to this one handler. The activity must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Plain display and input views are found and type-checked in one call and get no listener. A
    // missing id or wrong class fails the whole binding at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEpLogo = Utils.findRequiredViewAsType(source, R.id.iv_ep_logo, "field 'ivEpLogo'", ImageView.class);
    target.tvEpName = Utils.findRequiredViewAsType(source, R.id.tv_ep_name, "field 'tvEpName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_ID, "field 'tvID'", TextView.class);
    target.tvRegistierTime = Utils.findRequiredViewAsType(source, R.id.tv_registier_time, "field 'tvRegistierTime'", TextView.class);
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvShopnameTip = Utils.findRequiredViewAsType(source, R.id.tv_shopname_tip, "field 'tvShopnameTip'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvLogoTip = Utils.findRequiredViewAsType(source, R.id.tv_logo_tip, "field 'tvLogoTip'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", ImageView.class);
    target.ivSmallLogo = Utils.findRequiredViewAsType(source, R.id.iv_small_logo, "field 'ivSmallLogo'", ImageView.class);
    // The logo row follows the same pattern as rl_back: required lookup, cast to RelativeLayout,
    // keep the view for unbind, then attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_choose_logo, "field 'rlChooseLogo' and method 'onViewClicked'");
    target.rlChooseLogo = Utils.castView(view, R.id.rl_choose_logo, "field 'rlChooseLogo'", RelativeLayout.class);
    rlChooseLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
    target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", ImageView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // The shop-address row is clickable, while tvShopAddress just above is only bound for display.
    // Presumably the handler writes the chosen address into that text view.
    view = Utils.findRequiredView(source, R.id.rl_choose_shop_address, "field 'rlChooseShopAddress' and method 'onViewClicked'");
    target.rlChooseShopAddress = Utils.castView(view, R.id.rl_choose_shop_address, "field 'rlChooseShopAddress'", RelativeLayout.class);
    rlChooseShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.tvCateTip = Utils.findRequiredViewAsType(source, R.id.tv_cate_tip, "field 'tvCateTip'", TextView.class);
    target.next4 = Utils.findRequiredViewAsType(source, R.id.next4, "field 'next4'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_cate, "field 'rlChooseCate' and method 'onViewClicked'");
    target.rlChooseCate = Utils.castView(view, R.id.rl_choose_cate, "field 'rlChooseCate'", RelativeLayout.class);
    rlChooseCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tvStar5'", TextView.class);
    target.tvLeaveTip = Utils.findRequiredViewAsType(source, R.id.tv_leave_tip, "field 'tvLeaveTip'", TextView.class);
    target.tvLeavel = Utils.findRequiredViewAsType(source, R.id.tv_leavel, "field 'tvLeavel'", TextView.class);
    target.tvStar6 = Utils.findRequiredViewAsType(source, R.id.tv_star6, "field 'tvStar6'", TextView.class);
    target.tvShopdesTip = Utils.findRequiredViewAsType(source, R.id.tv_shopdes_tip, "field 'tvShopdesTip'", TextView.class);
    target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
    target.tvPic1Tip = Utils.findRequiredViewAsType(source, R.id.tv_pic1_tip, "field 'tvPic1Tip'", TextView.class);
    target.next7 = Utils.findRequiredViewAsType(source, R.id.next7, "field 'next7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select1, "field 'rlSelect1' and method 'onViewClicked'");
    target.rlSelect1 = Utils.castView(view, R.id.rl_select1, "field 'rlSelect1'", RelativeLayout.class);
    rlSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicTip1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_tip1, "field 'tvPicTip1'", TextView.class);
    // The picture list is bound as an EasyRecyclerView, so the layout must use that class at
    // easyrecycleview_pic1 or the type check fails.
    target.easyrecycleviewPic1 = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_pic1, "field 'easyrecycleviewPic1'", EasyRecyclerView.class);
    target.tvStar8 = Utils.findRequiredViewAsType(source, R.id.tv_star8, "field 'tvStar8'", TextView.class);
    target.tvShopserviceTip = Utils.findRequiredViewAsType(source, R.id.tv_shopservice_tip, "field 'tvShopserviceTip'", TextView.class);
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditText.class);
    target.tvPic2Tip = Utils.findRequiredViewAsType(source, R.id.tv_pic2_tip, "field 'tvPic2Tip'", TextView.class);
    target.next9 = Utils.findRequiredViewAsType(source, R.id.next9, "field 'next9'", ImageView.class);
    // The second picture-selection row. Its pictures go to easyrecycleviewPic2, bound below, and
    // it shares the single click handler with rlSelect1.
    view = Utils.findRequiredView(source, R.id.rl_select2, "field 'rlSelect2' and method 'onViewClicked'");
    target.rlSelect2 = Utils.castView(view, R.id.rl_select2, "field 'rlSelect2'", RelativeLayout.class);
    rlSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicTip2 = Utils.findRequiredViewAsType(source, R.id.tv_pic_tip2, "field 'tvPicTip2'", TextView.class);
    target.easyrecycleviewPic2 = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_pic2, "field 'easyrecycleviewPic2'", EasyRecyclerView.class);
    target.tvStar10 = Utils.findRequiredViewAsType(source, R.id.tv_star10, "field 'tvStar10'", TextView.class);
    target.tvOwnerTip = Utils.findRequiredViewAsType(source, R.id.tv_owner_tip, "field 'tvOwnerTip'", TextView.class);
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'etOwnerName'", EditText.class);
    target.tvStar11 = Utils.findRequiredViewAsType(source, R.id.tv_star11, "field 'tvStar11'", TextView.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etOwnerPhone = Utils.findRequiredViewAsType(source, R.id.et_owner_phone, "field 'etOwnerPhone'", EditText.class);
    target.tvStar12 = Utils.findRequiredViewAsType(source, R.id.tv_star12, "field 'tvStar12'", TextView.class);
    target.tvAddressdesTip = Utils.findRequiredViewAsType(source, R.id.tv_addressdes_tip, "field 'tvAddressdesTip'", TextView.class);
    target.next5 = Utils.findRequiredViewAsType(source, R.id.next5, "field 'next5'", ImageView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    // The detail-address row is bound both as a field and for clicks, while tvDetailAddress above
    // only shows text.
    view = Utils.findRequiredView(source, R.id.rl_detail_address, "field 'rlDetailAddress' and method 'onViewClicked'");
    target.rlDetailAddress = Utils.castView(view, R.id.rl_detail_address, "field 'rlDetailAddress'", RelativeLayout.class);
    rlDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although tvSave is a TextView, it is bound with a click listener like the rows. The handler
    // receives it as p0 with id tv_save.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain EditText for typed address detail, looked up without a listener, just after the save
    // button.
    target.etShopDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_detail_address, "field 'etShopDetailAddress'", EditText.class);
    // The location row is bound only for its click, with no target field. Only the listener
    // removal in unbind covers it, and no activity field is cleared for it.
    view = Utils.findRequiredView(source, R.id.rl_choose_location, "method 'onViewClicked'");
    rlChooseLocationView = view;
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
    // The target is copied into a local so the fields can still be cleared after this.target is
    // set to null.
    PubShopActivity target = this.target;
    // A second call to unbind finds a null target and throws, so callers must call it exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that any later call trips the guard, even if
    // clearing below were to fail partway.
    this.target = null;

    // Every field the constructor assigned on the activity is set to null here, in the same order.
    // A field added to the constructor needs a matching line here, or the activity keeps holding
    // that view.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivEpLogo = null;
    target.tvEpName = null;
    target.tvID = null;
    target.tvRegistierTime = null;
    target.tvStar1 = null;
    target.tvShopnameTip = null;
    target.etShopName = null;
    target.tvStar2 = null;
    target.tvLogoTip = null;
    target.next2 = null;
    target.ivSmallLogo = null;
    target.rlChooseLogo = null;
    target.tvStar3 = null;
    target.tvAddressTip = null;
    target.next3 = null;
    target.tvShopAddress = null;
    target.rlChooseShopAddress = null;
    target.tvStar4 = null;
    target.tvCateTip = null;
    target.next4 = null;
    target.tvCategory = null;
    target.rlChooseCate = null;
    target.tvStar5 = null;
    target.tvLeaveTip = null;
    target.tvLeavel = null;
    target.tvStar6 = null;
    target.tvShopdesTip = null;
    target.etShop = null;
    target.tvPic1Tip = null;
    target.next7 = null;
    target.rlSelect1 = null;
    target.tvPicTip1 = null;
    target.easyrecycleviewPic1 = null;
    target.tvStar8 = null;
    target.tvShopserviceTip = null;
    target.etProduct = null;
    target.tvPic2Tip = null;
    target.next9 = null;
    target.rlSelect2 = null;
    target.tvPicTip2 = null;
    target.easyrecycleviewPic2 = null;
    target.tvStar10 = null;
    target.tvOwnerTip = null;
    target.etOwnerName = null;
    target.tvStar11 = null;
    target.tvPhoneTip = null;
    target.etOwnerPhone = null;
    target.tvStar12 = null;
    target.tvAddressdesTip = null;
    target.next5 = null;
    target.tvDetailAddress = null;
    target.rlDetailAddress = null;
    target.tvSave = null;
    target.etShopDetailAddress = null;

    // None of the nine view fields can be null here, because the constructor either set all of
    // them or threw. Removing each listener drops the reference from the view back to the
    // activity, and the field is then cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlChooseLogoView.setOnClickListener(null);
    rlChooseLogoView = null;
    rlChooseShopAddressView.setOnClickListener(null);
    rlChooseShopAddressView = null;
    rlChooseCateView.setOnClickListener(null);
    rlChooseCateView = null;
    rlSelect1View.setOnClickListener(null);
    rlSelect1View = null;
    rlSelect2View.setOnClickListener(null);
    rlSelect2View = null;
    rlDetailAddressView.setOnClickListener(null);
    rlDetailAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // The location row has no activity field, so this listener removal is the only cleanup it
    // gets.
    rlChooseLocationView.setOnClickListener(null);
    rlChooseLocationView = null;
  }
}
