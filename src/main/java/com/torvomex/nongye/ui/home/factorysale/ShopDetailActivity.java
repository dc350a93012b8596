/*
 * Shows a shop's profile page. onCreate binds the views and, on API 21 and up, draws the layout
 * under a transparent status bar. It then reads shop_id from the Intent, fetches the shop through
 * shop_index and hooks the toolbar fade to the app bar's scroll. Each successful response refills
 * the header: logo, name, level badge, counters, follow state and VIP icon. Only the first
 * response builds the four tab fragments and attaches them to the ViewPager and SlidingTabLayout.
 * Following or unfollowing goes through a confirm dialog, posts shop_follow and then fetches again
 * so the header shows the new state.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.home.factorysale.MyShopModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.tenderer.BidPurchaseFragment;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.Constant;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.ShareManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopDetailActivity extends BaseActivity {
  /**
   * Fragments for the four tabs, in the same order as titleEp; filled once on the first load and
   * read by the pager adapter.
   */
  private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();
  /**
   * Tab titles; entry i labels fragment i in ls_fragment_viewpager.
   */
  String[] titleEp = {"供应", "求购", "动态", "名片"};
  private String shop_id;
  /**
   * False until the first load has built the tabs. Later reloads, such as the one after a follow
   * request, see true and leave the fragments alone, so they are never added twice.
   */
  boolean isfirst;
  private MyFrageStatePagerAdapter adapter;
  /**
   * Kept in a field so the dialog's button callbacks can dismiss it.
   */
  private NormalDialog logindialog;

  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.iv_ep_logo)
  ImageView ivEpLogo;
  @BindView(R.id.tv_ep_name)
  TextView tvEpName;
  @BindView(R.id.ll_ep_address)
  LinearLayout llEpAddress;
  @BindView(R.id.tv_level)
  TextView tvLevel;
  @BindView(R.id.rat_star)
  RatingBar ratStar;
  @BindView(R.id.rat_diamond)
  RatingBar ratDiamond;
  @BindView(R.id.rat_crown)
  RatingBar ratCrown;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_main_sale)
  TextView tvMainSale;
  @BindView(R.id.tv_views_number)
  TextView tvViewsNumber;
  @BindView(R.id.tv_attention_number)
  TextView tvAttentionNumber;
  @BindView(R.id.tv_comment_number)
  TextView tvCommentNumber;
  @BindView(R.id.tv_attention)
  TextView tvAttention;
  @BindView(R.id.iv_attention)
  ImageView ivAttention;
  @BindView(R.id.cardview)
  CardView cardview;
  @BindView(R.id.view_line)
  View viewLine;
  @BindView(R.id.iv_bg)
  ImageView ivBg;
  @BindView(R.id.iv_isvip)
  ImageView ivIsvip;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.lay_header)
  RelativeLayout layHeader;


  /**
   * Latest shop returned by shop_index; null until the first response, which is why share, call
   * and follow check it.
   */
  private MyShopModel shopModel;
  @BindView(R.id.slidingTablayout)
  SlidingTabLayout slidingTablayout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.ll_personal_me)
  RelativeLayout llPersonalMe;
  @BindView(R.id.rl_bg_card)
  RelativeLayout rlBgCard;
  @BindView(R.id.llbotom)
  LinearLayout llbotom;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv1)
  ImageView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.appbar)
  AppBarLayout appbar;
  @BindView(R.id.tv22)
  TextView tv22;
  @BindView(R.id.system_bar_view)
  View systemBarView;
  @BindView(R.id.tablayout)
  TabLayout tablayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_shop);
    ButterKnife.bind(this);
    // Lets the content extend under the status bar, makes the bar transparent and asks for dark
    // status icons so they show on a light background.
    if (Build.VERSION.SDK_INT >= 21) {
      View decorView = getWindow().getDecorView();
      int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decorView.setSystemUiVisibility(option);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    initData();
    setAvatorChange();
  }

  @Override
  protected void initData() {

    // shop_id may be missing. getData() still runs, just without a shop_id key, and the bottom
    // action bar is hidden.
    shop_id = getIntent().getStringExtra("shop_id");
    getData();
    if (TextUtils.isEmpty(shop_id)) {
      llbotom.setVisibility(View.GONE);
    }
  }

  private void getData() {
    // The request map starts from MapUtils.createMapWithToken; shop_id is added only when it is
    // non-empty.
    Map<String, String> map = MapUtils.createMapWithToken();
    if (!TextUtils.isEmpty(shop_id))
      map.put("shop_id", shop_id);
    Observable<HttpResult<List<MyShopModel>>> ob = Api.getDefault().shop_index(map);
    HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyShopModel>>(this) {
      @Override
      protected void _onNext(List<MyShopModel> ls) {
        // Only the first shop in the returned list is used to fill the page.
        shopModel = ls.get(0);
        Glide.with(ShopDetailActivity.this).load(shopModel.getShop_logo_path()).apply(GlideUtils.getInstance().applyCorner(8, R.mipmap.default_x).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivEpLogo);
        tvEpName.setText(shopModel.getShop_name());
        tvLevel.setText("等级：V" + shopModel.getShop_level());
        if (!TextUtils.isEmpty(shopModel.getShop_level())) {
          // The level picks one of three rating bars. Levels up to 5 show that many stars, 6 to 10
          // show diamonds for level minus 5, and above 10 show crowns for level minus 10. For
          // example, level 7 shows 2 diamonds and level 12 shows 2 crowns.
          int star_num = Integer.parseInt(shopModel.getShop_level());
          if (star_num <= 5) {
            ratStar.setVisibility(View.VISIBLE);
            ratDiamond.setVisibility(View.GONE);
            ratCrown.setVisibility(View.GONE);
            ratStar.setNumStars(star_num);
          } else if (star_num <= 10) {
            ratStar.setVisibility(View.GONE);
            ratDiamond.setVisibility(View.VISIBLE);
            ratCrown.setVisibility(View.GONE);
            ratDiamond.setNumStars(star_num - 5);
          } else {
            ratStar.setVisibility(View.GONE);
            ratDiamond.setVisibility(View.GONE);
            ratCrown.setVisibility(View.VISIBLE);
            ratCrown.setNumStars(star_num - 10);
          }
        }
        tvAddress.setText("地址：" + shopModel.getAddress());
        tvMainSale.setText("主营：" + shopModel.getShop_category());
        tvViewsNumber.setText("浏览" + shopModel.getBrowse_count());
        tvAttentionNumber.setText("关注" + shopModel.getFollow_count());
        tvCommentNumber.setText("评论" + shopModel.getReview_count());
        // Follow status "1" means already followed: the label reads "followed" and the plus icon
        // is hidden. Any other value shows "follow" with the icon.
        if (shopModel.getFollow_status().equals("1")) {
          tvAttention.setText("已关注");
          ivAttention.setVisibility(View.GONE);
        } else {
          tvAttention.setText("关注");
          ivAttention.setVisibility(View.VISIBLE);
        }
        if (shopModel.getVip_status().equals("1")) {
          ivIsvip.setVisibility(View.VISIBLE);
        } else {
          ivIsvip.setVisibility(View.GONE);
        }
        // Tabs are built only once; this block sets isfirst at its end.
        if (!isfirst) {
          // The supply, purchase and dynamic tabs are keyed by the shop owner's user_id, while the
          // card tab gets the shop_id from the Intent.
          ls_fragment_viewpager.add(new ShopSaleSupplyFragment(shopModel.getUser_id()));
          ls_fragment_viewpager.add(new BidPurchaseFragment(shopModel.getUser_id(), "4"));
          ls_fragment_viewpager.add(new ShopDynaimcFragment(shopModel.getUser_id(), false));
          ls_fragment_viewpager.add(new MyBrowseFragment(shop_id));
          adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
          viewpager.setAdapter(adapter);
          // The sliding tab strip gets the pager, titles and fragment list together, so all three
          // must stay the same length.
          slidingTablayout.setViewPager(viewpager, titleEp, ShopDetailActivity.this, ls_fragment_viewpager);
          slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
              // Selecting a tab moves the pager to the matching page; reselecting a tab does
              // nothing.
              viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
          });
          isfirst = true;
        }
      }
    }, "shop_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
  }


  private void setAvatorChange() {
    appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The fraction collapsed is |offset| divided by the total scroll range: 0 when fully
        // expanded, 1 when fully collapsed. For example, with a range of 300 and an offset of -150
        // the fraction is 0.5, giving the toolbar white at alpha 127 and the title black at alpha
        // 127.
        float percent = Float.valueOf(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent));
        tv2.setTextColor(changeAlpha(Color.BLACK, percent));

        // Dark back and share icons are used only at full collapse; at any other point the white
        // variants are shown.
        if (percent == 1) {
          tv1.setImageResource(R.mipmap.back);
          ivShare.setImageResource(R.mipmap.share_product);
        } else {
          tv1.setImageResource(R.mipmap.left_back_white);
          ivShare.setImageResource(R.mipmap.share_product_white);
        }
        // tv22 is visible only when the app bar is fully expanded.
        if (percent == 0) {
          tv22.setVisibility(View.VISIBLE);
        } else {
          tv22.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Scales only the alpha channel by the fraction and keeps red, green and blue. For example,
   * white (alpha 255) times 0.5 gives 127.5, which the int cast truncates to 127.
   */
  public int changeAlpha(int color, float fraction) {
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    int alpha = (int) (Color.alpha(color) * fraction);
    return Color.argb(alpha, red, green, blue);
  }

  /**
   * A single handler covers five views; share and call do nothing until shopModel has loaded.
   */
  @OnClick({R.id.iv_share, R.id.ll_bottom_attention, R.id.ll_bottom_call, R.id.rl_back, R.id.tv_rule})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_share:
        if (shopModel == null) {
          break;
        }
        // ShareManager is first initialised with the shop's share link, title and description,
        // then asked to share.
        ShareManager.getInstance().init(this, shopModel.getShare_url(), shopModel.getShare_title(), shopModel.getShare_desc());
        ShareManager.getInstance().share();
        break;
      case R.id.ll_bottom_attention:
        addention();
        break;
      case R.id.ll_bottom_call:
        if (shopModel == null) {
          break;
        }
        // Dials the shop's contact phone from the loaded model.
        CommonUtils.getInstance().call(this, shopModel.getContact_phone());
        break;
      case R.id.rl_back:
        finish();
        break;
      case R.id.tv_rule:
        // Opens ProtocolActivity on the level-rules page, titled "level rules explanation".
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("url", Constant.rule_url);
        intent.putExtra("title", "等级规则说明");
        startActivity(intent);
        break;
    }
  }

  private void addention() {
    // The dialog appears only when the user is logged in and the shop has loaded; otherwise the
    // tap does nothing here.
    if (CommonUtils.getInstance().isLogin(this) && shopModel != null) {
      logindialog = new NormalDialog(this);
      logindialog.widthScale(0.8f);
      logindialog.heightScale(0.3f);
      // The wording depends on the current follow state, but in both cases the confirm button
      // calls requestAttention. The same shop_follow request therefore serves both follow and
      // unfollow.
      if (shopModel.getFollow_status().equals("1")) {
        logindialog.content("是否取消关注")
                .contentTextSize(16)
                .style(1).titleTextSize(18f);
        logindialog.btnText("不取消", "确认取消");
      } else {
        logindialog.content("是否关注该店铺")
                .contentTextSize(16)
                .style(1).titleTextSize(18f);
        logindialog.btnText("取消", "确认");
      }
      logindialog.setOnBtnClickL(
              new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                  // The left button only closes the dialog.
                  logindialog.dismiss();
                }
              },
              new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                  // The right button closes the dialog first, then sends the request.
                  logindialog.dismiss();
                  requestAttention();
                }
              });
      logindialog.show();
    }

  }

  private void requestAttention() {
    Map<String, String> map = MapUtils.createMapWithToken();
    // Uses the shop_id from the Intent, not an id from shopModel.
    map.put("shop_id", shop_id);
    Observable<HttpResult<List<Object>>> ob = Api.getDefault().shop_follow(map);
    HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
      @Override
      protected void _onNext(List<Object> ls) {
        // After a success message the page reloads. Since isfirst is already true, only the header
        // and follow state are refreshed.
        CommonUtils.setSuccessNoFinish(ShopDetailActivity.this, "操作成功");
        getData();
      }
    }, "attention", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
  }

  /**
   * Serves pages straight from ls_fragment_viewpager. It is created only after that list is
   * filled, so getCount is 4 from the start.
   */
  class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    public MyFrageStatePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return ls_fragment_viewpager.get(position);
    }

    @Override
    public int getCount() {
      return ls_fragment_viewpager.size();
    }

  }
}
