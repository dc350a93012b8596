/*
 * Connects an enterprise card screen's fields to views found by resource id under one root view,
 * and sends clicks on three of those views to the screen's single onViewClicked handler. The
 * constructor does every lookup up front. Utils.findRequiredView and its typed variants throw if
 * an id is missing or the view has another type, and they put the quoted description into the
 * message. unbind undoes that work: it clears each field the constructor set on the screen and
 * detaches the three click listeners. It can run only once, because a second call finds target
 * null and throws.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvomex.nongye.R;

public class EnterPriseCardActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields get filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private EnterPriseCardActivity target;

  /**
   * Clickable views are kept here as well as in target, so unbind can still reach them to remove
   * their listeners.
   */
  private View ivUseravatorView;

  private View ivShareView;

  /**
   * rl_back has no field on the screen, so this reference is the only one unbind can use.
   */
  private View rlBackView;

  /**
   * Binds against the activity's whole decor view, so every id may sit anywhere in the activity's
   * window.
   */
  @UiThread
  public EnterPriseCardActivity_ViewBinding(EnterPriseCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPriseCardActivity_ViewBinding(final EnterPriseCardActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Found untyped first because the same view both fills a field and gets a listener; castView
    // then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_useravator, "field 'ivUseravator' and method 'onViewClicked'");
    target.ivUseravator = Utils.castView(view, R.id.iv_useravator, "field 'ivUseravator'", ImageView.class);
    ivUseravatorView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps before handing the view to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.llPersonalMe = Utils.findRequiredViewAsType(source, R.id.ll_personal_me, "field 'llPersonalMe'", RelativeLayout.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'layHeader'", RelativeLayout.class);
    // Kept as a plain View, so no type check is made for this id.
    target.systemBarView = Utils.findRequiredView(source, R.id.system_bar_view, "field 'systemBarView'");
    // Bound as an ImageView; the cast fails at bind time if the layout puts another view type
    // under this id.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.ivEpIcon = Utils.findRequiredViewAsType(source, R.id.iv_ep_icon, "field 'ivEpIcon'", ImageView.class);
    // The same local is reused for the second clickable view after the first one has been stored
    // in ivUseravatorView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainPro = Utils.findRequiredViewAsType(source, R.id.tv_main_pro, "field 'tvMainPro'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvViewsNumber = Utils.findRequiredViewAsType(source, R.id.tv_views_number, "field 'tvViewsNumber'", TextView.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvAttentionClick = Utils.findRequiredViewAsType(source, R.id.tv_attention_click, "field 'tvAttentionClick'", TextView.class);
    // Only a listener is attached here, which is why the description names just the method and not
    // a field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    // Copied to a local so the field can be cleared first, and any later unbind then throws.
    EnterPriseCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the screen's view references so nothing uses them after unbinding.
    target.ivBg = null;
    target.ivUseravator = null;
    target.tvUsername = null;
    target.tvAuthor = null;
    target.llUsername = null;
    target.llPersonalMe = null;
    target.layHeader = null;
    target.systemBarView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appbar = null;
    target.viewPager = null;
    target.slidingTablayout = null;
    target.ivEpIcon = null;
    target.iv_share = null;
    target.tvMainPro = null;
    target.tvAddress = null;
    target.tvViewsNumber = null;
    target.tvAttentionNumber = null;
    target.tvCommentNumber = null;
    target.tvAttentionClick = null;

    // Listeners are removed so these views stop calling into the screen once bindings are cleared.
    ivUseravatorView.setOnClickListener(null);
    ivUseravatorView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
