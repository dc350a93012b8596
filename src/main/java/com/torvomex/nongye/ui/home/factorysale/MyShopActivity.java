/*
 * Shows a shop's page: a header with logo, name, VIP mark, level badge and follower count, a
 * toolbar that fades in as the header collapses, and a pager with one supply-list fragment.
 * onCreate binds the views, makes the status bar translucent and installs the scroll listener. It
 * then calls initData, which reads shop_id from the launching intent, builds the pager and calls
 * getData. getData fetches the shop from the server and fills the header. It runs again on every
 * PubShopSuccessEvent, so the activity registers on EventBus in initData and unregisters in
 * onDestroy.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.models.home.factorysale.MyShopModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.shop.MyShopSupplyFragment;
import com.torvomex.nongye.utils.GlideUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class MyShopActivity extends BaseActivity {
    public static final int EDIT_CODE = 111;
    /**
     * The fields below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg_card)
    RelativeLayout rlBgCard;
    @BindView(R.id.iv_ep_logo)
    ImageView ivEpLogo;
    @BindView(R.id.tv_ep_name)
    TextView tvEpName;
    @BindView(R.id.ll_personal_me)
    RelativeLayout llPersonalMe;
    @BindView(R.id.lay_header)
    RelativeLayout layHeader;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_isvip)
    ImageView ivIsvip;
    @BindView(R.id.fb_level)
    FancyButton fbLevel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.fb_follow)
    FancyButton fbFollow;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.system_bar_view)
    View systemBarView;
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.rl_shop_card)
    RelativeLayout rlShopCard;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_car1)
    TextView tvCar1;
    @BindView(R.id.tv_car2)
    TextView tvCar2;
    /**
     * Backing list for the pager adapter; its order is the page order.
     */
    private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private MyFrageStatePagerAdapter adapter;
    /**
     * Comes from the intent extra "shop_id" and may be null. When it is empty, both the request
     * and the shop-card intent are sent without it.
     */
    private String shop_id;
    /**
     * The shop last loaded by getData; each reload replaces it.
     */
    private MyShopModel shopModel;
    private NormalDialog logindialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_detail);
        // Must run before setAvatorChange and initData, because both use bound views.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lays content out under the status bar and draws the status bar icons dark, so the
            // transparent bar shows the header behind it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        setAvatorChange();
        initData();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy. While registered, each
        // PubShopSuccessEvent reloads the header.
        EventBus.getDefault().register(this);
        shop_id = getIntent().getStringExtra("shop_id");
        // Only one page is added, so the pager shows a single supply fragment.
        ls_fragment_viewpager.add(new MyShopSupplyFragment("1"));
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // getData runs asynchronously. The badge styling below is a default that stays until the
        // response sets the level colour.
        getData();
        fbLevel.setBackgroundColor(getResources().getColor(R.color.white));
        fbLevel.setPadding(15, 2, 15, 2);
        fbLevel.setBorderWidth(1);
        fbLevel.setBorderColor(getResources().getColor(R.color.black_333333));

        fbFollow.setBorderColor(getResources().getColor(R.color.gray_f2f2f2));
        fbFollow.setBorderWidth(1);
        fbFollow.setPadding(15, 2, 15, 2);
    }

    private void getData() {
        // The request map starts with a token from MapUtils and gets shop_id only when it is
        // non-empty.
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(shop_id))
            map.put("shop_id", shop_id);
        Observable<HttpResult<List<MyShopModel>>> ob = Api.getDefault().shop_index(map);
        HttpUtil.getInstance().
                toSubscribe(ob, new ProgressSubscriber<List<MyShopModel>>(MyShopActivity.this) {
                    @Override
                    protected void _onNext(List<MyShopModel> ls) {
                        // Only the first shop in the list is used. An empty list makes get(0)
                        // throw before any view is updated.
                        shopModel = ls.get(0);
                        Glide.with(MyShopActivity.this)
                                .load(shopModel.getShop_logo_path())
                                .apply(GlideUtils.getInstance().applyCorner(10, R.mipmap.default_x))
                                .into(ivEpLogo);
                        tvEpName.setText(shopModel.getShop_name());
                        // Any vip_status other than "0" shows the VIP mark, for example "1" or
                        // "2".
                        if (!shopModel.getVip_status().equals("0")) {
                            ivIsvip.setVisibility(View.VISIBLE);
                        } else {
                            ivIsvip.setVisibility(View.GONE);
                        }
                        fbLevel.setText(shopModel.getLevel_title());
                        // The level colour arrives without a leading '#', so "ff6600" becomes
                        // "#ff6600". When it is empty, the default black border from initData
                        // stays. Color.parseColor throws IllegalArgumentException on text it
                        // cannot parse.
                        if (!TextUtils.isEmpty(shopModel.getLevel_color())) {
                            fbLevel.setTextColor(Color.parseColor("#" + shopModel.getLevel_color()));
                            fbLevel.setBorderColor(Color.parseColor("#" + shopModel.getLevel_color()));
                        }
                        // For example, a follow_count of 12 gives "关注12人".
                        fbFollow.setText("关注" + shopModel.getFollow_count() + "人");
                    }
                }, "shop_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Both rows share this handler, and it tells them apart by view id.
     */
    @OnClick({R.id.rl_shop_card, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_shop_card:
                // Opens the shop card screen for the same shop, adding shop_id only when it is
                // present.
                Intent intent = new Intent(MyShopActivity.this, ShopCardActivity.class);
                if (!TextUtils.isEmpty(shop_id))
                    intent.putExtra("shop_id", shop_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 监听AppBarLayout收缩展开事件,标题栏渐变
     */
    private void setAvatorChange() {
        // percent runs from 0 when the header is fully expanded to 1 when it is fully collapsed.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, a scroll range of 300 and an offset of -150 give 0.5. The toolbar
                // then becomes white at alpha 127, and both titles become black at alpha 127.
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                //改变颜色
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent));
                tv2.setTextColor(changeAlpha(Color.BLACK, percent));
                tvCar1.setTextColor(changeAlpha(Color.BLACK, percent));
                // These are exact comparisons. The dark back icon shows only at full collapse, and
                // tv22 and tvCar2 show only at full expansion. Any position in between uses the
                // white icon and hides both views.
                if (percent == 1) {
                    tv1.setImageResource(R.mipmap.back);
                } else {
                    tv1.setImageResource(R.mipmap.left_back_white);
                }
                if (percent == 0) {
                    tv22.setVisibility(View.VISIBLE);
                    tvCar2.setVisibility(View.VISIBLE);
                } else {
                    tv22.setVisibility(View.GONE);
                    tvCar2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Keeps the colour's RGB and scales its own alpha by plan, which is expected to be in 0..1.
     * For example, Color.BLACK (alpha 255) with plan 0.4 gives 102, because the cast truncates.
     */
    public int changeAlpha(int color, float plan) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * plan);
        return Color.argb(alpha, red, green, blue);
    }

    String[] titleEp = {"供应"};

    /**
     * Serves fragments straight from ls_fragment_viewpager. If that list changes, the adapter must
     * be notified before the pager reads it again.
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

    /**
     * Called by EventBus for each PubShopSuccessEvent; it reloads the header from the server.
     */
    @Subscribe
    public void event(PubShopSuccessEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the finished activity from receiving events and lets EventBus drop
        // its reference to it.
        EventBus.getDefault().unregister(this);
    }
}
