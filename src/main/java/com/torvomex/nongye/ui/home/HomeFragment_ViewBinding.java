/*
 * Connects a HomeFragment to the views in its layout. The constructor looks up each view by
 * resource id inside the source view and stores it in the matching fragment field. Twelve of these
 * views also get a debouncing click listener that forwards the click to the fragment's
 * onViewClicked. Those twelve views are also kept in this object's own fields, so unbind can
 * detach their listeners even when the fragment has no field for the view. unbind may run only
 * once: it nulls the fragment's view fields and this object's references, and a second call throws
 * IllegalStateException.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.widget.HorizontalRview;
import com.torvomex.nongye.widget.PercentView;
import com.torvomex.nongye.widget.PointView;
import com.torvomex.nongye.widget.ScrollChangeScrollView;
import com.torvomex.nongye.widget.VerticalText;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder, so whoever holds the instance returned for the fragment calls unbind to
 * release everything the constructor set up.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value is what marks the bindings
   * as already released.
   */
  private HomeFragment target;

  /**
   * The views that receive a click listener. Seven of them (ll_home_buy and the ones after it)
   * have no fragment field, so without these references unbind could not reach them to clear the
   * listener.
   */
  private View homeLlSignView;
  private View homeSearchView;
  private View homeLnView;
  private View rlContainerAskView;
  private View rlTrophyView;
  private View llHomeBuyView;
  private View llHomeFindCarView;
  private View llAskView;
  private View llCountOneView;
  private View llCountTwoView;
  private View llCountThreeView;
  private View llVerticalView;

  /**
   * UiThread marks this as UI-thread-only because it touches views and sets listeners. Each
   * findRequired lookup throws if its id is absent from source, and the message names the quoted
   * field or method, so every id listed below must exist in the inflated layout.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The AsType lookups also check the view's class, so a view of a different class at this id
    // fails here instead of later, when the fragment uses the field.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.convenientBannerSecond = Utils.findRequiredViewAsType(source, R.id.convenientBannerSecond, "field 'convenientBannerSecond'", ConvenientBanner.class);
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", ScrollChangeScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    // homeView is looked up without a class check, so any View subclass at home_view is accepted.
    target.homeView = Utils.findRequiredView(source, R.id.home_view, "field 'homeView'");
    // One local is reused for every clickable view. Each view is found once, cast into the
    // fragment field where one exists, saved in this object's field for unbind, and then given its
    // listener.
    View view;
    // The description names both the field and the method, so a missing id reports both places
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.home_ll_sign, "field 'homeLlSign' and method 'onViewClicked'");
    target.homeLlSign = Utils.castView(view, R.id.home_ll_sign, "field 'homeLlSign'", LinearLayout.class);
    homeLlSignView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same handler; the fragment tells them
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // homeSearchln is bound for field access only. Unlike homeSearch just above, it gets no
    // listener and no entry in this object.
    target.homeSearchln = Utils.findRequiredViewAsType(source, R.id.home_searchln, "field 'homeSearchln'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_ln, "field 'homeLn' and method 'onViewClicked'");
    target.homeLn = Utils.castView(view, R.id.home_ln, "field 'homeLn'", LinearLayout.class);
    homeLnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lists are bound with their concrete classes (EasyRecyclerView and the custom
    // HorizontalRview), so the fragment can call their own methods without casting.
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_action, "field 'rvAction'", EasyRecyclerView.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_more, "field 'rvMore'", EasyRecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_list, "field 'rvList'", EasyRecyclerView.class);
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_horizontal, "field 'rvHorizontal'", HorizontalRview.class);
    target.verticalTextview = Utils.findRequiredViewAsType(source, R.id.tv_verticalText, "field 'verticalTextview'", VerticalText.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_hot, "field 'rvHot'", EasyRecyclerView.class);
    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'ivPk'", ImageView.class);
    target.rlPercent = Utils.findRequiredViewAsType(source, R.id.rl_percent, "field 'rlPercent'", RelativeLayout.class);
    target.tvHoldLeft = Utils.findRequiredViewAsType(source, R.id.tv_hold_left, "field 'tvHoldLeft'", TextView.class);
    target.tvHoldRight = Utils.findRequiredViewAsType(source, R.id.tv_hold_right, "field 'tvHoldRight'", TextView.class);
    target.percentView = Utils.findRequiredViewAsType(source, R.id.home_percentView, "field 'percentView'", PercentView.class);
    target.ivHomeAsk = Utils.findRequiredViewAsType(source, R.id.iv_home_ask, "field 'ivHomeAsk'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvTopicViews = Utils.findRequiredViewAsType(source, R.id.tv_topic_views, "field 'tvTopicViews'", TextView.class);
    target.tvTopicComment = Utils.findRequiredViewAsType(source, R.id.tv_topic_comment, "field 'tvTopicComment'", TextView.class);
    target.tvCountName = Utils.findRequiredViewAsType(source, R.id.tv_count_name, "field 'tvCountName'", TextView.class);
    target.tvCountTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_todayPrice, "field 'tvCountTodayPrice'", TextView.class);
    target.tvCountDiff = Utils.findRequiredViewAsType(source, R.id.tv_count_diff, "field 'tvCountDiff'", TextView.class);
    // Bound as a plain View, like homeView, so no class check is made at this id.
    target.viewEmotaionCircle = Utils.findRequiredView(source, R.id.view_emotaion_circle, "field 'viewEmotaionCircle'");
    target.tvEmotaionTip = Utils.findRequiredViewAsType(source, R.id.tv_emotaion_tip, "field 'tvEmotaionTip'", TextView.class);
    target.tvEmotaionNum = Utils.findRequiredViewAsType(source, R.id.tv_emotaion_num, "field 'tvEmotaionNum'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvCountMiddleTop = Utils.findRequiredViewAsType(source, R.id.tv_count_middle_top, "field 'tvCountMiddleTop'", TextView.class);
    target.tvCountMiddelBottom = Utils.findRequiredViewAsType(source, R.id.tv_count_middel_bottom, "field 'tvCountMiddelBottom'", TextView.class);
    target.tvRightTop = Utils.findRequiredViewAsType(source, R.id.tv_right_top, "field 'tvRightTop'", TextView.class);
    target.tvBdTip = Utils.findRequiredViewAsType(source, R.id.tv_bd_tip, "field 'tvBdTip'", TextView.class);
    target.tvAskTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_ask_title, "field 'tvAskTitle'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.pointview, "field 'pointView'", PointView.class);
    target.easyrecyclerviewAsk = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_ask, "field 'easyrecyclerviewAsk'", EasyRecyclerView.class);
    // This field and rl_trophy use underscore names on the fragment, but they are bound exactly
    // like the camel-case clickable fields above. Their names must match the fragment's fields as
    // declared.
    view = Utils.findRequiredView(source, R.id.rl_container_ask, "field 'rl_container_ask' and method 'onViewClicked'");
    target.rl_container_ask = Utils.castView(view, R.id.rl_container_ask, "field 'rl_container_ask'", RelativeLayout.class);
    rlContainerAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trophy, "field 'rl_trophy' and method 'onViewClicked'");
    target.rl_trophy = Utils.castView(view, R.id.rl_trophy, "field 'rl_trophy'", RelativeLayout.class);
    rlTrophyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six are plain Views with no class check and no listener; they are only stored for the
    // fragment to use.
    target.viewCount = Utils.findRequiredView(source, R.id.view_count, "field 'viewCount'");
    target.viewCount0 = Utils.findRequiredView(source, R.id.view_count0, "field 'viewCount0'");
    target.viewTrophy1 = Utils.findRequiredView(source, R.id.view_trophy1, "field 'viewTrophy1'");
    target.viewTrophy2 = Utils.findRequiredView(source, R.id.view_trophy2, "field 'viewTrophy2'");
    target.viewAsk1 = Utils.findRequiredView(source, R.id.view_ask1, "field 'viewAsk1'");
    target.viewAsk2 = Utils.findRequiredView(source, R.id.view_ask2, "field 'viewAsk2'");
    // The ViewPager and MagicIndicator are bound separately here. Linking them to each other is
    // left to the fragment.
    target.scrollViewpager = Utils.findRequiredViewAsType(source, R.id.scroll_viewpager, "field 'scrollViewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // From here on, the description names only the method. These seven views get a listener but no
    // fragment field, and this object's reference is the only thing unbind can use to clear them.
    view = Utils.findRequiredView(source, R.id.ll_home_buy, "method 'onViewClicked'");
    llHomeBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_findCar, "method 'onViewClicked'");
    llHomeFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "method 'onViewClicked'");
    llAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count_one, "method 'onViewClicked'");
    llCountOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count_two, "method 'onViewClicked'");
    llCountTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count_three, "method 'onViewClicked'");
    llCountThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vertical, "method 'onViewClicked'");
    llVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this implementation, so the listeners below
   * are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared right away while the local is still used
    // to null the fragment's fields.
    HomeFragment target = this.target;
    // Any second call finds target already null and throws, so callers must release a binding at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the views can be
    // collected even while the fragment object itself stays alive.
    target.convenientBanner = null;
    target.convenientBannerSecond = null;
    target.homeScroll = null;
    target.swipe = null;
    target.homeView = null;
    target.homeLlSign = null;
    target.homeSearch = null;
    target.homeSearchln = null;
    target.homeLn = null;
    target.rvAction = null;
    target.rvMore = null;
    target.rvList = null;
    target.rvHorizontal = null;
    target.verticalTextview = null;
    target.rvHot = null;
    target.ivPk = null;
    target.rlPercent = null;
    target.tvHoldLeft = null;
    target.tvHoldRight = null;
    target.percentView = null;
    target.ivHomeAsk = null;
    target.tvTopic = null;
    target.tvTopicViews = null;
    target.tvTopicComment = null;
    target.tvCountName = null;
    target.tvCountTodayPrice = null;
    target.tvCountDiff = null;
    target.viewEmotaionCircle = null;
    target.tvEmotaionTip = null;
    target.tvEmotaionNum = null;
    target.ivSign = null;
    target.tvCountMiddleTop = null;
    target.tvCountMiddelBottom = null;
    target.tvRightTop = null;
    target.tvBdTip = null;
    target.tvAskTitle = null;
    target.llCount = null;
    target.llStyle = null;
    target.pointView = null;
    target.easyrecyclerviewAsk = null;
    target.rl_container_ask = null;
    target.rl_trophy = null;
    target.viewCount = null;
    target.viewCount0 = null;
    target.viewTrophy1 = null;
    target.viewTrophy2 = null;
    target.viewAsk1 = null;
    target.viewAsk2 = null;
    target.scrollViewpager = null;
    target.magicIndicator = null;

    // Each listener is removed before the reference is dropped. Every anonymous listener captures
    // the fragment, so a view that outlived this call would otherwise keep the fragment reachable
    // and could still deliver clicks to it.
    homeLlSignView.setOnClickListener(null);
    homeLlSignView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    homeLnView.setOnClickListener(null);
    homeLnView = null;
    rlContainerAskView.setOnClickListener(null);
    rlContainerAskView = null;
    rlTrophyView.setOnClickListener(null);
    rlTrophyView = null;
    llHomeBuyView.setOnClickListener(null);
    llHomeBuyView = null;
    llHomeFindCarView.setOnClickListener(null);
    llHomeFindCarView = null;
    llAskView.setOnClickListener(null);
    llAskView = null;
    llCountOneView.setOnClickListener(null);
    llCountOneView = null;
    llCountTwoView.setOnClickListener(null);
    llCountTwoView = null;
    llCountThreeView.setOnClickListener(null);
    llCountThreeView = null;
    llVerticalView.setOnClickListener(null);
    llVerticalView = null;
  }
}
