/* ButterKnife 8.8.1 binding of ShopDetailActivity, in the form of the other _ViewBinding files (no annotation processor in this build). */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.torvomex.nongye.R;

/**
 * Binds 33 fields of ShopDetailActivity to views under a source view. Taps on five views (rl_back,
 * iv_share, ll_bottom_attention, ll_bottom_call and tv_rule) all go to the single onViewClicked,
 * which receives the tapped view. unbind undoes both halves and may be called only once.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * These five fields keep the click targets only so their listeners can be removed. rlBack and
   * ivShare are also stored on the activity; the other three are not.
   */
  private View ivShareView;
  private View llBottomAttentionView;
  private View llBottomCallView;
  private View rlBackView;
  private View tvRuleView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is used as the source, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    // target is stored first so unbind can reach the same activity later.
    this.target = target;

    View view;
    // rl_back is both a field and a click target. It is found once, cast to RelativeLayout for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Butter Knife's debouncing listener ignores further taps until the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same method, so p0 is what tells onViewClicked which view
        // fired.
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is absent or the view's type differs from the class passed, so
    // the layout must provide all of these views.
    target.ivEpLogo = Utils.findRequiredViewAsType(source, R.id.iv_ep_logo, "field 'ivEpLogo'", ImageView.class);
    target.tvEpName = Utils.findRequiredViewAsType(source, R.id.tv_ep_name, "field 'tvEpName'", TextView.class);
    target.llEpAddress = Utils.findRequiredViewAsType(source, R.id.ll_ep_address, "field 'llEpAddress'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ratStar = Utils.findRequiredViewAsType(source, R.id.rat_star, "field 'ratStar'", RatingBar.class);
    target.ratDiamond = Utils.findRequiredViewAsType(source, R.id.rat_diamond, "field 'ratDiamond'", RatingBar.class);
    target.ratCrown = Utils.findRequiredViewAsType(source, R.id.rat_crown, "field 'ratCrown'", RatingBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMainSale = Utils.findRequiredViewAsType(source, R.id.tv_main_sale, "field 'tvMainSale'", TextView.class);
    target.tvViewsNumber = Utils.findRequiredViewAsType(source, R.id.tv_views_number, "field 'tvViewsNumber'", TextView.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    // viewLine and systemBarView use findRequiredView without a class, so any View type satisfies
    // them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivIsvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'ivIsvip'", ImageView.class);
    // iv_share gets the same field-plus-listener treatment as rl_back, cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'layHeader'", RelativeLayout.class);
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    // slidingTablayout, viewpager and tablayout are only looked up here; no link between them is
    // made in this class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llPersonalMe = Utils.findRequiredViewAsType(source, R.id.ll_personal_me, "field 'llPersonalMe'", RelativeLayout.class);
    target.rlBgCard = Utils.findRequiredViewAsType(source, R.id.rl_bg_card, "field 'rlBgCard'", RelativeLayout.class);
    target.llbotom = Utils.findRequiredViewAsType(source, R.id.llbotom, "field 'llbotom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv1 is checked against ImageView, while tv2 and tv22 are checked against TextView. Changing
    // a widget type in the layout means changing the class here too.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // appbar and toolbar are bound as support-library types, so the layout must use those same
    // classes.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.systemBarView = Utils.findRequiredView(source, R.id.system_bar_view, "field 'systemBarView'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The attention, call and rule views have no activity field; only the local fields of this
    // class hold them.
    view = Utils.findRequiredView(source, R.id.ll_bottom_attention, "method 'onViewClicked'");
    llBottomAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_call, "method 'onViewClicked'");
    llBottomCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_rule is the last required lookup, so a missing rule view throws after every field above
    // has already been assigned.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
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
    ShopDetailActivity target = this.target;
    // On a second unbind target is null, and this throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field on the activity is null, so activity code that runs
    // after unbind must check them.
    target.rlBack = null;
    target.ivEpLogo = null;
    target.tvEpName = null;
    target.llEpAddress = null;
    target.tvLevel = null;
    target.ratStar = null;
    target.ratDiamond = null;
    target.ratCrown = null;
    target.tvAddress = null;
    target.tvMainSale = null;
    target.tvViewsNumber = null;
    target.tvAttentionNumber = null;
    target.tvCommentNumber = null;
    target.tvAttention = null;
    target.ivAttention = null;
    target.cardview = null;
    target.viewLine = null;
    target.ivBg = null;
    target.ivIsvip = null;
    target.ivShare = null;
    target.layHeader = null;
    target.slidingTablayout = null;
    target.viewpager = null;
    target.llPersonalMe = null;
    target.rlBgCard = null;
    target.llbotom = null;
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.appbar = null;
    target.tv22 = null;
    target.systemBarView = null;
    target.tablayout = null;

    // Listeners are detached through the stored views, not through the activity fields, which were
    // nulled above.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBottomAttentionView.setOnClickListener(null);
    llBottomAttentionView = null;
    llBottomCallView.setOnClickListener(null);
    llBottomCallView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
