/*
 * Builds the home screen as one scrolling page of separate sections: two rotating ad banners, a
 * five-column grid of shortcuts, a rolling ticker of short news lines, an index summary, a ranked
 * article list, a horizontal video strip, a question list and a hot-topic list. onActivityCreated
 * sets up each section's view and adapter in turn, and several setup methods also start their own
 * request through HttpUtil. One combined request, getAllData, returns the remaining cards and
 * hands each to show(), which switches on the card's mark. Every response callback writes into
 * lists and adapters held in fields, and the click listeners later read those same lists by
 * position. EventBus subscriptions, live between onCreateView and onDestroyView, re-run the
 * combined request or the hot-list request. The sign-in icon is set from a stored flag on every
 * resume and again when the sign-in screen returns.
 */
package com.torvomex.nongye.ui.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.HorizontalRvAdapter;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PubHomeCommentEvent;
import com.torvomex.nongye.eventbus.ReadHotEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.BannerModel;
import com.torvomex.nongye.models.cates.BusinessTitleCateModel;
import com.torvomex.nongye.models.home.HomeAllData;
import com.torvomex.nongye.models.home.HomeAllDataModel;
import com.torvomex.nongye.models.home.HomeFastInfoModel;
import com.torvomex.nongye.models.home.HomeHotModel;
import com.torvomex.nongye.models.home.UtilitiesModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.SearchAllActivity;
import com.torvomex.nongye.ui.buy.BuyActivity;
import com.torvomex.nongye.ui.count.CountActivity;
import com.torvomex.nongye.ui.information.AskActivity;
import com.torvomex.nongye.ui.information.InformationActivity;
import com.torvomex.nongye.ui.newlogistics.LogisticsWebActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;
import com.torvomex.nongye.ui.supply.NewSupplyAndDemanActivity;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.ui.video.AlivcLittleUserManager;
import com.torvomex.nongye.utils.ClickCountUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ViewUtils;
import com.torvomex.nongye.viewholders.home.ActionHolder;
import com.torvomex.nongye.viewholders.home.HomeAskHolder;
import com.torvomex.nongye.viewholders.home.HomeHotHolder;
import com.torvomex.nongye.viewholders.home.HomeListHolder;
import com.torvomex.nongye.widget.HorizontalRview;
import com.torvomex.nongye.widget.PercentView;
import com.torvomex.nongye.widget.PointView;
import com.torvomex.nongye.widget.ScrollChangeScrollView;
import com.torvomex.nongye.widget.VerticalText;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observable;

public class HomeFragment extends Fragment {
    @BindView(R.id.home_view)
    View homeView;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.home_scroll)
    ScrollChangeScrollView homeScroll;
    @BindView(R.id.easyrecyclerview_action)
    EasyRecyclerView rvAction;
    @BindView(R.id.easyrecycleview_more)
    EasyRecyclerView rvMore;
    @BindView(R.id.tv_verticalText)
    VerticalText verticalTextview;
    @BindView(R.id.view_trophy1)
    View viewTrophy1;
    @BindView(R.id.view_trophy2)
    View viewTrophy2;
    @BindView(R.id.tv_bd_tip)
    TextView tvBdTip;
    @BindView(R.id.easyrecyclerview_list)
    EasyRecyclerView rvList;
    @BindView(R.id.view_count0)
    View viewCount0;
    @BindView(R.id.tv_count_name)
    TextView tvCountName;
    @BindView(R.id.tv_count_todayPrice)
    TextView tvCountTodayPrice;
    @BindView(R.id.tv_count_diff)
    TextView tvCountDiff;
    @BindView(R.id.tv_count_middle_top)
    TextView tvCountMiddleTop;
    @BindView(R.id.tv_count_middel_bottom)
    TextView tvCountMiddelBottom;
    @BindView(R.id.tv_right_top)
    TextView tvRightTop;
    @BindView(R.id.tv_emotaion_tip)
    TextView tvEmotaionTip;
    @BindView(R.id.pointview)
    PointView pointView;
    @BindView(R.id.tv_emotaion_num)
    TextView tvEmotaionNum;
    @BindView(R.id.easyrecyclerview_horizontal)
    HorizontalRview rvHorizontal;
    @BindView(R.id.view_count)
    View viewCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.home_searchln)
    RelativeLayout homeSearchln;
    @BindView(R.id.home_ln)
    LinearLayout homeLn;
    @BindView(R.id.view_ask1)
    View viewAsk1;
    @BindView(R.id.view_ask2)
    View viewAsk2;
    @BindView(R.id.easyrecyclerview_ask)
    EasyRecyclerView easyrecyclerviewAsk;
    @BindView(R.id.iv_pk)
    ImageView ivPk;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to release the
     * injected views.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_hold_left)
    TextView tvHoldLeft;
    @BindView(R.id.tv_hold_right)
    TextView tvHoldRight;
    @BindView(R.id.home_ll_sign)
    LinearLayout homeLlSign;
    @BindView(R.id.view_emotaion_circle)
    View viewEmotaionCircle;
    @BindView(R.id.home_percentView)
    PercentView percentView;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_topic_views)
    TextView tvTopicViews;
    @BindView(R.id.tv_topic_comment)
    TextView tvTopicComment;
    @BindView(R.id.rl_percent)
    RelativeLayout rlPercent;
    @BindView(R.id.easyrecyclerview_hot)
    EasyRecyclerView rvHot;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.scroll_viewpager)
    ViewPager scrollViewpager;
    @BindView(R.id.rl_container_ask)
    RelativeLayout rl_container_ask;
    @BindView(R.id.tv_home_ask_title)
    TextView tvAskTitle;
    @BindView(R.id.iv_home_ask)
    ImageView ivHomeAsk;
    @BindView(R.id.rl_trophy)
    RelativeLayout rl_trophy;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.convenientBannerSecond)
    ConvenientBanner convenientBannerSecond;
    //----------------新闻（悬赏奖杯）
    private RecyclerArrayAdapter<HomeAllData> adapter_list;
    //----------------信息指数（数据）
    private List<HomeAllData> data;
    //----------------现货（视频）
    private List<HomeAllData> shake_goods;
    //----------------我要提问（问答）
    private List<HomeAllData> askData_list;
    //----------------动作分类
    private List<UtilitiesModel> ls_action_sort = new ArrayList<>();
    /**
     * Both grids receive the same utilities list from getAction. Only adapter_action gets a click
     * listener, and that listener looks items up in ls_action_sort by position.
     */
    private RecyclerArrayAdapter<UtilitiesModel> adapter_action, adapter_more;
    /**
     * Built over the empty shakeGoodsBeans list in initHorizontal; show() later replaces its
     * contents through setList when the video card is shown.
     */
    private HorizontalRvAdapter horizontalRvAdapter;
    private int ivPKwidth, percentWidth;
    private UMWeb web;
    /**
     * Filled by show() for mark "4"; its click listener is attached there rather than in initAsk,
     * because the listener reads askData_list, which is only set at that point.
     */
    private RecyclerArrayAdapter<HomeAllData> adapter_ask;
    /**
     * ls_banner and ls_banner_middle are the list objects handed to the two ConvenientBanners
     * during setup. getBanner clears and refills these same objects in place and then calls
     * notifyDataSetChanged, and the banner click handlers index into them.
     */
    private List<BannerModel> ls_banner = new ArrayList<>();
    private List<BannerModel> ls_banner_middle = new ArrayList<>();
    private List<HomeAllData> shakeGoodsBeans = new ArrayList<>();
    /**
     * Kept in step with adapter_list by show() for mark "2", so a tapped row position picks the
     * matching article's URL and share fields.
     */
    private List<HomeAllData> ls_news = new ArrayList<>();
    private RecyclerArrayAdapter<HomeHotModel> adapter_hot;
    /**
     * Mirror of adapter_hot's contents, refilled by getHotList; the hot-list click handler reads
     * detail URLs and share fields from it by position.
     */
    private List<HomeHotModel> ls_hot = new ArrayList<>();

    /**
     * Created in initData once the category titles have been loaded.
     */
    private MyFrageStatePagerAdapter adapter;
    private float rate = 0.5f;

    boolean isfirst = false;
    //快讯数组
    private ArrayList<String> infos = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in onDestroyView, so the @Subscribe methods
        // run only while the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each init step wires one section. ininTopBanner, initRvAction, initVerticalText and
        // initHot also start their own request, but only after their adapters or widgets are
        // created, since the callbacks write into them.
        initScrollView();
        ininTopBanner();
        initRvAction();
        initFragment();
        initVerticalText();
        initRvList();
        initHorizontal();
        initAsk();
        initHot();
        // Must come after initRvList, initHorizontal and initAsk, because its callback passes data
        // into adapter_list, horizontalRvAdapter and adapter_ask, which those methods create.
        getAllData();
        isfirst = true;
        // The video user manager is set up here on each activity creation and again from eventUser
        // after a login event.
        AlivcLittleUserManager.getInstance().init(getContext());
    }

    private void initFragment() {
    }

    private List<String> ls_type = new ArrayList<>();

    private List<BusinessTitleCateModel> cateModelList = new ArrayList<>();

    /**
     * Loads the business category titles, replaces cateModelList with them and then builds the
     * tabbed pager through initData. The lifecycle subject is taken from the host cast to
     * BaseActivity, so the host activity has to extend that class.
     */
    private void getTypeCate() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<BusinessTitleCateModel>>> ob = Api.getDefault().businessTitleCate(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BusinessTitleCateModel>>(getContext()) {
            @Override
            protected void _onNext(List<BusinessTitleCateModel> ls) {
                cateModelList.clear();
                cateModelList.addAll(ls);
                initData();
            }
        }, "businessTitleCate", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getActivity()).lifecycleSubject, false, false, false);

    }

    public void initData() {
        // ls_type holds one title per category, in server order; the navigator's getCount and
        // getTitleView both read from it.
        for (int i = 0; i < cateModelList.size(); i++) {
            ls_type.add(cateModelList.get(i).getName());
        }
        // The framework FragmentManager of the host activity is used because
        // MyFrageStatePagerAdapter extends the v13 FragmentPagerAdapter, which works with
        // android.app.Fragment pages.
        FragmentManager fm = getActivity().getFragmentManager();
        adapter = new MyFrageStatePagerAdapter(fm);
        scrollViewpager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        scrollViewpager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal black and the selected
                // red as the pager scrolls between tabs; the text is 15dp.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));
                // Tapping a title moves the pager to that tab. ViewPagerHelper.bind below sends
                // pager scrolling back to the indicator, so the two stay in step in both
                // directions.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline indicator is sized to the title text width (wrap-content mode) and
                // drawn in the same red as the selected title.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.red_f24230));

                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between titles, and 15dp is converted to pixels for their padding.
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        ViewPagerHelper.bind(magicIndicator, scrollViewpager);

    }


    /**
     * Sets the sign-in icon from the application's stored flag: "1" shows R.mipmap.sign and any
     * other value shows sign_news. Because equals is called on the stored value, getIsSign has to
     * return a non-null string.
     */
    private void getSign() {
        if (MyApplication.getInstances().getIsSign().equals("1")) {
            ivSign.setImageResource(R.mipmap.sign);
        } else {
            ivSign.setImageResource(R.mipmap.sign_news);
        }
    }

    /**
     * 获取数据
     */
    private void getAllData() {
        // A single request returns every home card. The callback hands each HomeAllDataModel to
        // show(), so cards are applied in the order the server lists them. The lifecycle subject
        // comes from the host cast to MainActivity, so this fragment has to live in that activity.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<HomeAllDataModel>>> ob = Api.getDefault().homeAllData(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeAllDataModel>>(getContext()) {
            @Override
            protected void _onNext(List<HomeAllDataModel> ls) {
                for (int i = 0; i < ls.size(); i++) {
                    HomeAllDataModel dataModel = ls.get(i);
                    show(dataModel);

                }
            }
        }, "homeAllData", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * 设置信息指数
     */
    private void setCountEmotion(List<HomeAllData> countBeanList) {
        // Reads the first three entries by fixed index, so the list needs at least three. Entry 0
        // fills the name, today's price and the change; entry 1 fills the middle pair; entry 2
        // fills the right column and the PointView colour.
        HomeAllData countBean = countBeanList.get(0);
        tvCountName.setText(countBean.getTop_title());
        tvCountTodayPrice.setText(countBean.getMiddle_title());
        // Colours arrive as hex digits without a leading '#', which is prepended here. For example
        // "ff0000" becomes "#ff0000"; a value Color.parseColor cannot read throws
        // IllegalArgumentException.
        tvCountTodayPrice.setTextColor(Color.parseColor("#" + countBean.getText_color()));
        tvCountDiff.setTextColor(Color.parseColor("#" + countBean.getText_color()));
        tvCountDiff.setText(countBean.getBottom_title());
        tvCountMiddleTop.setText(countBeanList.get(1).getTop_title());
        tvCountMiddelBottom.setText(countBeanList.get(1).getMiddle_title());
        tvRightTop.setText(countBeanList.get(2).getTop_title());
        tvEmotaionTip.setText(countBeanList.get(2).getMiddle_title());
        tvEmotaionTip.setTextColor(Color.parseColor("#" + countBeanList.get(2).getText_color()));
        tvEmotaionNum.setTextColor(Color.parseColor("#" + countBeanList.get(2).getText_color()));
        tvEmotaionNum.setText(countBeanList.get(2).getBottom_title());
        pointView.setColor(Color.parseColor("#" + countBeanList.get(2).getText_color()));

    }

    /**
     * 设置标题栏
     */
    private void initScrollView() {
        // The top spacer view is sized to the status-bar height so the title bar sits below it.
        // The cast requires homeView's parent to be a LinearLayout. If getStatusBarHeight fails it
        // returns -1, which as a layout height has the same value as MATCH_PARENT.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeView.getLayoutParams();
        params.height = getStatusBarHeight();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        homeView.setLayoutParams(params);

        //顶部标题栏变色初始化
        homeScroll.setupTitleView(homeLn);

        swipe.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 25));// 设置手指在屏幕下拉多少距离触发刷新
        // The refresh spinner starts 40dp from the top and comes to rest at 70dp, both converted
        // to pixels.
        swipe.setProgressViewOffset(false, PxDp.dip2px(getContext(), 40), PxDp.dip2px(getContext(), 70));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh listener starts no request; it only hides the spinner after 1000 ms.
                // The null check covers the case where onDestroyView has already unbound swipe
                // before the delayed runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe == null) {
                            return;
                        }
                        swipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // The spinner cycles through the three listed colour resources while it is visible.
        swipe.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
    }

    /**
     * 垂直滚动文字初始化
     */
    private void initVerticalText() {
        // Each ticker line is held for 3000 ms, and the change to the next line animates over 400
        // ms.
        verticalTextview.setTextStillTime(3000);
        verticalTextview.setText(13, 5, Color.parseColor("#5a5a5a"));//设置属性
        verticalTextview.setAnimTime(400);
        // Any ticker line opens the information screen on page 0; the tapped position is not
        // passed on.
        verticalTextview.setOnItemClickListener(new VerticalText.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(getContext(), InformationActivity.class);
                intent.putExtra("page", 0);
                startActivity(intent);


            }
        });
        // The lines come from getFastInfo. Auto scrolling is started in onResume and stopped in
        // onPause, not here.
        getFastInfo();
    }


    private void getFastInfo() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<HomeFastInfoModel>>> ob = Api.getDefault().homefastInfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeFastInfoModel>>(getContext()) {
            @Override
            protected void _onNext(List<HomeFastInfoModel> ls) {
                // infos is cleared and rebuilt in server order, one description per item, and then
                // handed whole to the ticker, so an empty response leaves the ticker with no
                // lines.
                infos.clear();
                for (int i = 0; i < ls.size(); i++) {
                    infos.add(ls.get(i).getDescription());
                }
                verticalTextview.setTextList(infos);
            }
        }, "homefastInfo", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, false, false, false);


    }


    /*动作RV*/
    private void initRvAction() {
        // Five columns with vertical scrolling turned off let the grid lay out at full height
        // inside the outer scroll view, which does all the scrolling.
        rvAction.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvAction.setAdapter(adapter_action = new RecyclerArrayAdapter<UtilitiesModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Each cell is one fifth of the x value from ViewUtils.getPoint, matching the
                // five-column span; for x = 1080 each cell is 216 pixels wide. getContext() is
                // cast to Activity here, so the fragment has to be attached to one.
                params.width = ViewUtils.getInstance().getPoint((Activity) getContext()).x / 5;

                view.setLayoutParams(params);
                return new ActionHolder(view);
            }
        });
        rvMore.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // rvMore shows the same items in the same cell layout, but no click listener is attached
        // to adapter_more.
        rvMore.setAdapter(adapter_more = new RecyclerArrayAdapter<UtilitiesModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = ViewUtils.getInstance().getPoint((Activity) getContext()).x / 5;
                view.setLayoutParams(params);
                return new ActionHolder(view);
            }
        });
        adapter_action.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The server's mark string picks the destination: "1" supply and demand, "2" buy,
                // "3" the stock video list (also logged as a home_stock click), "4" information,
                // "5" logistics, "6" the index screen on tab 0. Any other mark does nothing. The
                // position indexes ls_action_sort, which getAction fills together with
                // adapter_action.
                switch (ls_action_sort.get(position).getMark()) {
                    case "1":
                        Intent intent = new Intent(getContext(), NewSupplyAndDemanActivity.class);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intentBuy = new Intent(getContext(), BuyActivity.class);
                        startActivity(intentBuy);
                        break;
                    case "3":
                        ClickCountUtils.getInstance().postClick("home_stock",getActivity());
                        Intent intentPlay = new Intent(getContext(), ShakeGoodsListActivity.class);
                        startActivity(intentPlay);
                        break;

                    case "4":
                        Intent intentBus = new Intent(getContext(), InformationActivity.class);
                        startActivity(intentBus);
                        break;
                    case "5":
                        Intent intent1 = new Intent(getContext(), NewLogisticsActivity.class);
                        startActivity(intent1);
                        break;
                    case "6":
                        Intent intentExponent = new Intent(getContext(), CountActivity.class);
                        intentExponent.putExtra("position", 0);
                        intentExponent.putExtra("type", "home_count");
                        startActivity(intentExponent);
                        break;

                }
            }
        });
        // Started only after both adapters exist, because its callback fills them.
        getAction();
    }


    /*新闻列表*/
    private void initRvList() {
        // Vertical scrolling is turned off so the list lays out at full height and the outer
        // scroll view scrolls it.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvList.setAdapter(adapter_list = new RecyclerArrayAdapter<HomeAllData>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeListHolder(parent);
            }
        });
        adapter_list.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen opens only when isContainer returns false for the
                // article-details path. Tapping the first row also logs a home_cms_top_first
                // click. Fields are read from ls_news, which show() fills alongside adapter_list,
                // so positions line up.
                if(!CommonUtils.getInstance().isContainer(getContext(), "article/article_details")){
                    if(position==0){
                        ClickCountUtils.getInstance().postClick("home_cms_top_first",getActivity());
                    }
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("title", "榜单详情");
                    intent.putExtra("url", ls_news.get(position).getWeb_url());
                    intent.putExtra("share_title", ls_news.get(position).getShare_title());
                    intent.putExtra("share_desc", ls_news.get(position).getShare_desc());
                    intent.putExtra("share_url", ls_news.get(position).getShare_url());
                    intent.putExtra("id", ls_news.get(position).getId());
                    startActivity(intent);
                }

            }
        });

    }


    /**
     * 现货视频
     */
    private void initHorizontal() {
        // Horizontal, not reversed, so the first video is on the left.
        rvHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        horizontalRvAdapter = new HorizontalRvAdapter(shakeGoodsBeans, getContext());
        rvHorizontal.setAdapter(horizontalRvAdapter);
        // A tap opens the video player with the tapped position and type "1"; the first item also
        // counts a stock click through ClickCountUtils.
        horizontalRvAdapter.setOnitemclicklistner(new HorizontalRvAdapter.Onitemclicklistner() {
            @Override
            public void onItemClickLis(View v, int position) {
                if (position == 0) {
                    ClickCountUtils.getInstance().stock();
                }
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }


    /**
     * 问答板块初始化
     */
    private void initAsk() {
        // Vertical scrolling is turned off as in the other lists. The click listener is attached
        // in show(), once askData_list has data.
        easyrecyclerviewAsk.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecyclerviewAsk.setAdapter(adapter_ask = new RecyclerArrayAdapter<HomeAllData>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeAskHolder(parent);
            }
        });
    }


    private void initHot() {
        // Same full-height layout as the other embedded lists; the outer scroll view does the
        // scrolling.
        rvHot.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHot.setAdapter(adapter_hot = new RecyclerArrayAdapter<HomeHotModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeHotHolder(parent);
            }
        });
        adapter_hot.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same rule as the article list: the detail screen opens only when isContainer is
                // false for the article-details path. The first row logs a home_cms_hot_first
                // click, and fields are read from ls_hot by position.
                if(!CommonUtils.getInstance().isContainer(getContext(), "article/article_details")){
                    if(position==0){
                        ClickCountUtils.getInstance().postClick("home_cms_hot_first",getActivity());
                    }
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("title", "热点详情");
                    intent.putExtra("url", ls_hot.get(position).getWeb_url());
                    intent.putExtra("share_title", ls_hot.get(position).getShare_title());
                    intent.putExtra("share_desc", ls_hot.get(position).getShare_desc());
                    intent.putExtra("share_url", ls_hot.get(position).getShare_url());
                    intent.putExtra("id", ls_hot.get(position).getId());
                    startActivity(intent);
                }


            }
        });
        // Loaded right after adapter_hot exists, since the callback fills it.
        getHotList();
    }

    /**
     * 顶部广告
     */
    private void ininTopBanner() {
        // Both banners are given their backing lists at setup while those lists are still empty;
        // getBanner fills them later and calls notifyDataSetChanged. Pages turn every 4000 ms, and
        // the two resources passed to setPageIndicator draw the page dots.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView, getContext());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_image;
                    }
                }, ls_banner)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.default_home, R.mipmap.show})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A banner with an activity name opens that screen through jumpCustomActivity with
                // its Android parameter. Otherwise a non-empty ad link opens in
                // LogisticsWebActivity. A banner with neither does nothing when tapped.
                BannerModel bannerModel = ls_banner.get(position);
                if (!TextUtils.isEmpty(bannerModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(), bannerModel.getActivity_name(), bannerModel.getAndroid_param());
                } else if (!TextUtils.isEmpty(bannerModel.getAd_link())) {
                    Intent intent = new Intent(getContext(), LogisticsWebActivity.class);
                    intent.putExtra("title", bannerModel.getTitle());
                    intent.putExtra("url", bannerModel.getAd_link());
                    startActivity(intent);
                }
            }
        });

        //中部广告
        convenientBannerSecond.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView, getContext());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_image;
                    }
                }, ls_banner_middle)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.banner_unselect_point, R.drawable.banner_select_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);

        convenientBannerSecond.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same choice as the top banner, except that an ad link opens in ProtocolActivity.
                BannerModel bannerModel = ls_banner_middle.get(position);
                if (!TextUtils.isEmpty(bannerModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(), bannerModel.getActivity_name(), bannerModel.getAndroid_param());
                } else if (!TextUtils.isEmpty(bannerModel.getAd_link())) {
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("title", bannerModel.getTitle());
                    intent.putExtra("url", bannerModel.getAd_link());
                    startActivity(intent);
                }
            }
        });

        // nid "1" fills the top banner and any other value fills the middle banner, as getBanner's
        // callback tests; the two requests run independently and may finish in either order.
        getBanner("1");
        getBanner("3");
    }

    /**
     * 获取广告
     */
    private void getBanner(final String nid) {
        Map<String, String> map = MapUtils.createMap();
        // source_type is sent as "2" on every banner request; only nid differs between the two
        // slots.
        map.put("source_type", "2");
        map.put("nid", nid);
        Observable<HttpResult<List<BannerModel>>> ob = Api.getDefault().banner(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BannerModel>>(getContext()) {
            @Override
            protected void _onNext(List<BannerModel> ls) {

                // nid is declared final so the callback can branch on it once the response
                // arrives.
                if (nid.equals("1")) {//顶部广告
                    ls_banner.clear();
                    for (int i = 0; i < ls.size(); i++) {
                        ls_banner.add(ls.get(i));
                    }
                    // With exactly one ad the banner stops turning, so the single page stays
                    // still.
                    if (ls_banner.size() == 1) {
                        convenientBanner.stopTurning();
                    }
                    convenientBanner.notifyDataSetChanged();
                } else {//中部广告
                    ls_banner_middle.clear();
                    for (int i = 0; i < ls.size(); i++) {
                        ls_banner_middle.add(ls.get(i));
                    }
                    if (ls_banner_middle.size() == 1) {
                        convenientBannerSecond.stopTurning();
                    }
                    convenientBannerSecond.notifyDataSetChanged();
                }


            }
        }, "banner", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);
    }


    /**
     * 获取动作分类
     */
    private void getAction() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<UtilitiesModel>>> ob = Api.getDefault().utilities(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UtilitiesModel>>(getContext()) {
            @Override
            protected void _onNext(List<UtilitiesModel> ls) {
                // An empty response leaves the previous items in place. Otherwise both grids and
                // ls_action_sort are replaced together, so click positions keep matching the grid.
                if (ls.size() > 0) {
                    adapter_action.clear();
                    adapter_action.addAll(ls);
                    adapter_more.clear();
                    adapter_more.addAll(ls);
                    ls_action_sort.clear();
                    ls_action_sort.addAll(ls);
                }
            }
        }, "utilities", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);

    }


    /**
     * 获取热点列表
     */
    private void getHotList() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<HomeHotModel>>> ob = Api.getDefault().homeHot(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeHotModel>>(getContext()) {
            @Override
            protected void _onNext(List<HomeHotModel> ls) {
                // An empty response keeps the current hot items. Otherwise ls_hot and adapter_hot
                // are replaced together so click positions match.
                if (ls.size() > 0) {
                    ls_hot.clear();
                    ls_hot.addAll(ls);
                    adapter_hot.clear();
                    adapter_hot.addAll(ls_hot);
                }
            }
        }, "hot", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The ticker scrolls only while the fragment is resumed; onPause stops it.
        verticalTextview.startAutoScroll();
        // The video SDK receives the stored token only when one exists. getSign then sets the
        // sign-in icon from the current flag on every resume.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            AliyunSvideoActionConfig.getInstance().setUserToken(MyApplication.getInstances().getToken());
        }
        getSign();
    }

    @Override
    public void onPause() {
        super.onPause();
        verticalTextview.stopAutoScroll();
    }

    /**
     * 发布评论刷新首页数据
     */
    @Subscribe
    public void event(PubHomeCommentEvent event) {
        // Publishing a comment re-runs the whole home request, which re-applies every card through
        // show().
        getAllData();
    }

    /**
     * 阅读刷新热点
     */
    @Subscribe
    public void event(ReadHotEvent event) {
        // Reading a hot item reloads only the hot list, not the other cards.
        getHotList();
    }

    @Subscribe
    public void eventUser(UserInfoEvent event) {
        // Only an event with an empty type, while the user is logged in, sets up the video user
        // manager again and passes the token to the video SDK.
        if (TextUtils.isEmpty(event.getType()) && CommonUtils.getInstance().isLogin(getContext())) {
            AlivcLittleUserManager.getInstance().init(getContext());
            AliyunSvideoActionConfig.getInstance().setUserToken(MyApplication.getInstances().getToken());
        }
    }

    /**
     * Banner page holder: initView finds the image view, and updateUI loads each banner's image
     * with Glide, using the options GlideUtils builds from default_x and caching the decoded
     * resource on disk.
     */
    class LocalImageHolderView extends Holder<BannerModel> {
        private ImageView img;
        private Context context;

        public LocalImageHolderView(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @Override
        protected void initView(View itemView) {
            img = (ImageView) itemView.findViewById(R.id.item_image);
        }

        @Override
        public void updateUI(BannerModel data) {
            Glide.with(context).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(img);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the bound views, and unregistering stops EventBus events from
        // reaching a fragment whose views are gone.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pages for the tab pager; getItem and getCount read this list directly.
     */
    private List<android.app.Fragment> ls_fragment_viewpager = new ArrayList<>();

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the manager and detaches rather
     * than destroys them off screen, so getItem is asked for each position once.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {


        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.app.Fragment getItem(int position) {
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }

    /**
     * Every listed id is routed through the switch below; an id with no matching case does
     * nothing.
     */
    @OnClick({R.id.home_search, 2131296816, R.id.ll_ask, R.id.ll_count_one,
            R.id.ll_count_two, R.id.ll_count_three, R.id.rl_container_ask, R.id.rl_trophy,
            R.id.ll_home_findCar, R.id.ll_home_buy, R.id.ll_vertical, R.id.home_ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_ll_sign:
                // Sign-in opens only when isContainer is false for the sign-in path. It uses
                // request code 1000 so onActivityResult can update the icon.
                if (!CommonUtils.getInstance().isContainer(getContext(), "sign/sign_in")) {
                    Intent intent = new Intent(getContext(), SignInActivity.class);
                    startActivityForResult(intent, 1000);
                }

                break;
            case R.id.home_search:
                Intent intentSearch = new Intent(getContext(), SearchAllActivity.class);
                startActivity(intentSearch);
                break;

            case R.id.ll_ask:
                Intent intentAsk = new Intent(getContext(), AskActivity.class);
                startActivity(intentAsk);
                break;
            // The three index entries open CountActivity on tabs 1, 2 and 0, each with its own
            // type tag; ll_count_three opens the same target as the grid's mark "6".
            case R.id.ll_count_one:
                Intent intentf1 = new Intent(getContext(), CountActivity.class);
                intentf1.putExtra("position", 1);
                intentf1.putExtra("type", "home_spot");
                startActivity(intentf1);
                break;
            case R.id.ll_count_two:
                Intent intentf2 = new Intent(getContext(), CountActivity.class);
                intentf2.putExtra("position", 2);
                intentf2.putExtra("type", "home_map");
                startActivity(intentf2);
                break;
            case R.id.ll_count_three:
                Intent intentf3 = new Intent(getContext(), CountActivity.class);
                intentf3.putExtra("position", 0);
                intentf3.putExtra("type", "home_count");
                startActivity(intentf3);
                break;
            case R.id.rl_container_ask:
                Intent intentfAskPre = new Intent(getContext(), AskActivity.class);
                intentfAskPre.putExtra("position", 1);
                startActivity(intentfAskPre);
                break;
            case R.id.rl_trophy:
                // InformationActivity page numbers used here: trophy card 1, ll_home_findCar 3,
                // ll_home_buy 2, ticker row 0, the same page a tapped ticker line opens.
                Intent intentTro = new Intent(getContext(), InformationActivity.class);
                intentTro.putExtra("page", 1);
                startActivity(intentTro);
                break;
            case R.id.ll_home_findCar:
                Intent intentInfodp = new Intent(getContext(), InformationActivity.class);
                intentInfodp.putExtra("page", 3);
                startActivity(intentInfodp);
                break;
            case R.id.ll_home_buy:
                Intent intentInfoym = new Intent(getContext(), InformationActivity.class);
                intentInfoym.putExtra("page", 2);
                startActivity(intentInfoym);
                break;
            case R.id.ll_vertical:
                Intent intentInfo = new Intent(getContext(), InformationActivity.class);
                intentInfo.putExtra("page", 0);
                startActivity(intentInfo);
                break;

        }
    }


    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the status_bar_height id from the platform's com.android.internal.R$dimen class by
        // reflection and converts it to pixels. The field is static, so the created instance is
        // only there to satisfy Field.get. Any failure is printed, and -1 is returned.
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    private void show(HomeAllDataModel model) {
        // Applies one card according to its mark string. A card's is_show must be "1" for its
        // views to show, and any other value hides that section. Marks outside "1" to "4" are
        // ignored.
        switch (model.getMark()) {
            case "1":// 信息指数
                if (model == null || !model.getIs_show().equals("1")) {
                    llCount.setVisibility(View.GONE);
                    llStyle.setVisibility(View.GONE);
                    viewCount.setVisibility(View.GONE);
                    viewCount0.setVisibility(View.GONE);
                } else {
                    llCount.setVisibility(View.VISIBLE);
                    llStyle.setVisibility(View.VISIBLE);
                    viewCount.setVisibility(View.VISIBLE);
                    viewCount0.setVisibility(View.VISIBLE);
                    // The index card needs at least three entries; see setCountEmotion.
                    data = model.getData_list();
                    setCountEmotion(data);
                }
                break;
            case "2":// 悬赏奖杯card
                if (model.getIs_show().equals("1")) {
                    rl_trophy.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                    viewTrophy1.setVisibility(View.VISIBLE);
                    viewTrophy2.setVisibility(View.VISIBLE);
                    tvBdTip.setText(model.getTitle());
                    // ls_news and adapter_list are filled from the same data list, so click
                    // positions map to the right article.
                    ls_news.clear();
                    ls_news.addAll(model.getData_list());
                    adapter_list.clear();
                    adapter_list.addAll(model.getData_list());
                } else {
                    rl_trophy.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                    viewTrophy1.setVisibility(View.GONE);
                    viewTrophy2.setVisibility(View.GONE);
                }
                break;
            case "3":// 现货视频card
                if (model.getIs_show().equals("1")) {
                    rvHorizontal.setVisibility(View.VISIBLE);
                    shake_goods = model.getData_list();
                    // The video strip gets the server list directly; this card sets no title.
                    horizontalRvAdapter.setList(shake_goods);
                } else {
                    rvHorizontal.setVisibility(View.GONE);
                }
                break;
            case "4":// 我要提问question
                if (model == null || !model.getIs_show().equals("1")) {
                    easyrecyclerviewAsk.setVisibility(View.GONE);
                    rl_container_ask.setVisibility(View.GONE);
                    viewAsk1.setVisibility(View.GONE);
                    viewAsk2.setVisibility(View.GONE);
                } else {
                    easyrecyclerviewAsk.setVisibility(View.VISIBLE);
                    rl_container_ask.setVisibility(View.VISIBLE);
                    viewAsk1.setVisibility(View.VISIBLE);
                    viewAsk2.setVisibility(View.VISIBLE);
                    tvAskTitle.setText(model.getTitle());
                    // askData_list keeps the list the click listener reads. The listener is
                    // attached again each time this card is shown: it logs a home_talk click and
                    // opens AskActivity with the question id, is_home "1" and position 0.
                    askData_list = model.getData_list();
                    adapter_ask.clear();
                    adapter_ask.addAll(askData_list);
                    adapter_ask.notifyDataSetChanged();
                    adapter_ask.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            ClickCountUtils.getInstance().postClick("home_talk", getActivity());
                            Intent intent = new Intent(getContext(), AskActivity.class);
                            intent.putExtra("id", askData_list.get(position).getId());
                            intent.putExtra("is_home", "1");
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the sign-in screen (request 1000) switches the icon to the signed
        // state. onResume, which runs after this, then sets the icon again from the stored flag.
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    ivSign.setImageResource(R.mipmap.sign);

                    break;
            }
        }
    }

}
