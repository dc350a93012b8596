/*
 * Connects NewHomeFragment's fields to views found under a root view that the caller supplies.
 * These include two banners, two recycler lists, a tab indicator, an app bar, a pager, a
 * coordinator, a refresh layout and several containers. Only the sign and search containers get
 * click listeners, and both route to onViewClicked. unbind sets every field to null, removes the
 * two listeners and throws if it is called a second time.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses a null value to detect a repeated call.
   */
  private NewHomeFragment target;

  /**
   * Only views with click listeners are kept, so that unbind can detach them.
   */
  private View homeLlSignView;
  private View homeSearchView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.easyrecyclerviewAction = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_action, "field 'easyrecyclerviewAction'", EasyRecyclerView.class);
    target.easyrecycleviewMore = Utils.findRequiredViewAsType(source, R.id.easyrecycleview_more, "field 'easyrecycleviewMore'", EasyRecyclerView.class);
    target.convenientBannerSecond = Utils.findRequiredViewAsType(source, R.id.convenientBannerSecond, "field 'convenientBannerSecond'", ConvenientBanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.homeView = Utils.findRequiredView(source, R.id.home_view, "field 'homeView'");
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    // This container is both assigned to a field and given a click listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_ll_sign, "field 'homeLlSign' and method 'onViewClicked'");
    target.homeLlSign = Utils.castView(view, R.id.home_ll_sign, "field 'homeLlSign'", LinearLayout.class);
    homeLlSignView = view;
    // Debounced, so a repeat click is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the sign container, sharing the same handler method.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A separate view from home_search: it is bound to a field only and gets no listener.
    target.homeSearchln = Utils.findRequiredViewAsType(source, R.id.home_searchln, "field 'homeSearchln'", RelativeLayout.class);
    target.homeLn = Utils.findRequiredViewAsType(source, R.id.home_ln, "field 'homeLn'", LinearLayout.class);
    target.framePlace = Utils.findRequiredViewAsType(source, R.id.frame_place, "field 'framePlace'", LinearLayout.class);
    target.bannerViewLine = Utils.findRequiredView(source, R.id.banner_view_line, "field 'bannerViewLine'");
    // The refresh layout is the last field bound; the fragment can use every field once the
    // constructor returns.
    target.swiprefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiprefreshlayout, "field 'swiprefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment must not touch these views after unbind.
    target.convenientBanner = null;
    target.easyrecyclerviewAction = null;
    target.easyrecycleviewMore = null;
    target.convenientBannerSecond = null;
    target.magicIndicator = null;
    target.appbar = null;
    target.viewpager = null;
    target.coordinator = null;
    target.homeView = null;
    target.ivSign = null;
    target.homeLlSign = null;
    target.homeSearch = null;
    target.homeSearchln = null;
    target.homeLn = null;
    target.framePlace = null;
    target.bannerViewLine = null;
    target.swiprefreshlayout = null;

    // Detaching the listeners removes their references to the fragment.
    homeLlSignView.setOnClickListener(null);
    homeLlSignView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
  }
}
