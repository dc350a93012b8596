/*
 * Builds a home screen with two rotating image banners, two non-scrolling grids of shortcut
 * buttons and a tabbed pager of article categories, all under a collapsing app bar. Each fetch
 * goes through Api and HttpUtil, and its callback fills one of the fragment's lists and then
 * rebinds the matching views. A swipe-down reloads the banners and buttons and posts a
 * HomeRefreshEvent for the list pages. A ServiceEditSuccessEvent received over EventBus reloads
 * the button grids. onCreateView binds the views and registers with EventBus, onActivityCreated
 * runs setup in a fixed order, and onDestroyView undoes the binding and registration.
 */
package com.torvomex.nongye.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.HomeRefreshEvent;
import com.torvomex.nongye.eventbus.ServiceEditSuccessEvent;
import com.torvomex.nongye.models.BannerModel;
import com.torvomex.nongye.models.cates.BusinessTitleCateModel;
import com.torvomex.nongye.models.home.HomeAllData;
import com.torvomex.nongye.models.home.UtilitiesModel;
import com.torvomex.nongye.models.infomation.InfoCateTitleModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.SearchAllActivity;
import com.torvomex.nongye.ui.newlogistics.LogisticsWebActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ViewUtils;
import com.torvomex.nongye.viewholders.home.ActionHolder;
import com.torvomex.nongye.viewholders.home.MoreActionHolder;
import com.torvomex.nongye.widget.ScaleTransitionPagerTitleView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observable;

/**
 * 新版首页
 */
public class NewHomeFragment extends Fragment {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.convenientBannerSecond)
    ConvenientBanner convenientBannerSecond;
    @BindView(R.id.home_view)
    View homeView;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.easyrecyclerview_action)
    EasyRecyclerView easyrecyclerviewAction;
    @BindView(R.id.easyrecycleview_more)
    EasyRecyclerView easyrecycleviewMore;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.home_ln)
    LinearLayout homeLn;
    @BindView(R.id.home_searchln)
    RelativeLayout homeSearchln;
    @BindView(R.id.home_ll_sign)
    LinearLayout homeLlSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.frame_place)
    LinearLayout framePlace;
    @BindView(R.id.banner_view_line)
    View bannerViewLine;
    @BindView(R.id.swiprefreshlayout)
    SwipeRefreshLayout swiprefreshlayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * must not be used after that.
     */
    Unbinder unbinder;
    private MyFrageStatePagerAdapter adapter;
    /**
     * Backs convenientBanner; the banner holds this same list instance, so getBanner refills it in
     * place and calls notifyDataSetChanged instead of replacing it.
     */
    private List<BannerModel> ls_banner = new ArrayList<>();
    /**
     * Backs convenientBannerSecond and is refilled in place in the same way.
     */
    private List<BannerModel> ls_banner_middle = new ArrayList<>();
    private List<HomeAllData> shakeGoodsBeans = new ArrayList<>();
    /**
     * Filled by getAction with the entries whose getPosition() is "top".
     */
    private List<UtilitiesModel> ls_avtion_top = new ArrayList<>();//常用功能
    /**
     * Filled by getAction with every entry whose position is not "top".
     */
    private List<UtilitiesModel> ls_avtion_bottom = new ArrayList<>();//更多功能
    private Intent intent;
    private RecyclerArrayAdapter<UtilitiesModel> adapter_action;  //常用功能  适配器
    private RecyclerArrayAdapter<UtilitiesModel> adapter_more;    //更多功能  适配器

    /**
     * Pages of viewpager, index-aligned with ls_type, so tab title i opens fragment i; initData
     * appends to both lists together.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private List<String> ls_type = new ArrayList<>();
    /**
     * Categories received by getInfoTitle; initData turns each one into a tab and a page.
     */
    private List<InfoCateTitleModel> cateModelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers this fragment so refreshAction receives ServiceEditSuccessEvent; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound. Each banner init calls setPages before fetching, so the
        // fetch callback's notifyDataSetChanged always finds a page creator and list in place.
        initScrollView();
        ininTopBanner();
        initCenterBnnar();
        getAction();
        getInfoTitle();
        initListener();
        initRefresh();
    }

    private void initRefresh() {
        // Spinner colors cycle through three resources; a 60dp pull starts a refresh and the
        // spinner is placed between 0 and 40dp from the top.
        swiprefreshlayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        swiprefreshlayout.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        swiprefreshlayout.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        swiprefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later. The null check covers the case where the
                // fragment's view was destroyed in between and unbind has cleared the bound
                // fields.
                swiprefreshlayout.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swiprefreshlayout == null) {
                            return;
                        }
                        //刷新顶部和中部banner
                        getBanner("1");
                        getBanner("3");
                        //刷新功能按钮
                        getAction();
                        //通知刷新列表
                        EventBus.getDefault().post(new HomeRefreshEvent());
                        // The spinner is hidden as soon as the requests are issued, not when their
                        // responses arrive.
                        swiprefreshlayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        // Refresh is allowed only while verticalOffset is 0, that is, while the app bar is fully
        // expanded. Any negative offset means the bar is partly collapsed, and a downward drag
        // then scrolls the bar instead of refreshing.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0){
                    swiprefreshlayout.setEnabled(true);
                }else {
                    swiprefreshlayout.setEnabled(false);
                }
            }
        });
    }

    //初始化中间banner
    private void initCenterBnnar() {
        // Every page of the middle banner inflates item_image and is filled by
        // LocalImageHolderView with one BannerModel from ls_banner_middle.
        convenientBannerSecond.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_image;
            }
        }, ls_banner_middle)
                //设置指示器是否可见
                .setPointViewVisible(true)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // A non-empty activity_name takes priority and opens a custom screen. Otherwise a
        // non-empty ad_link opens LogisticsWebActivity with the banner title and link. A banner
        // with neither does nothing when clicked.
        convenientBannerSecond.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerModel bannerModel = ls_banner_middle.get(position);
                if (!TextUtils.isEmpty(bannerModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(),bannerModel.getActivity_name(),bannerModel.getAndroid_param());
                }else
                    //进行跳转
                    if (!TextUtils.isEmpty(bannerModel.getAd_link())) {
                    Intent intent = new Intent(getContext(), LogisticsWebActivity.class);
                    intent.putExtra("title",bannerModel.getTitle());
                    intent.putExtra("url", bannerModel.getAd_link());
                    startActivity(intent);
                }
            }
        });
        // Fetches the middle banner; any nid other than "1" is routed to ls_banner_middle.
        getBanner("3");
    }


    //动态设置标题栏的颜色
    private void initListener(){
        //监听toolbar的滑动
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The red title-bar alpha is |verticalOffset| divided by totalScrollRange. It runs
                // from 0 when expanded to 1 when collapsed; for example, an offset of -150 with a
                // range of 300 gives 0.5, half-opaque red.
                int top = Math.abs(verticalOffset);
                //改变标题栏的颜色
                homeLn.setBackgroundColor(CommonUtils.changeAlpha(getResources().getColor(R.color.red_f24230),(Math.abs(verticalOffset*1.0f)/(appBarLayout.getTotalScrollRange()))));
            }
        });


    }

    /**
     * 获取首页下部分分类
     */
    private  void getTypeCate(){
        // Requests the business title categories; on success it empties cateModelList and calls
        // initData, which rebuilds the pager from that list.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<BusinessTitleCateModel>>> ob = Api.getDefault().businessTitleCate(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BusinessTitleCateModel>>(getContext()) {
            @Override
            protected void _onNext(List<BusinessTitleCateModel> ls) {
                cateModelList.clear();
                initData();
            }
        }, "businessTitleCate", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getActivity()).lifecycleSubject, false, false, false);
    }

    //首页文章分类和title
    private void getInfoTitle(){
        // The request carries the user token plus type=1. The reply replaces cateModelList
        // entirely before initData builds tabs from it.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", "1");
        Observable<HttpResult<List<InfoCateTitleModel>>> ob = Api.getDefault().infoCateTitle(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InfoCateTitleModel>>(getContext()) {
            @Override
            protected void _onNext(List<InfoCateTitleModel> ls) {
                cateModelList.clear();
                cateModelList.addAll(ls);
                initData();
            }
        }, "infoCateTitle", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getActivity()).lifecycleSubject, false, false, false);
    }

    /**
     * 初始化常用功能和更多功能
     */
    private void initRvAction() {
        //常用功能   布局
        easyrecyclerviewAction.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, ls_avtion_top.size())) {
            // The span count equals the number of top items, with a minimum of 1 so
            // GridLayoutManager always gets a valid count, which places them all on one row.
            // Vertical scrolling is off, so the grid never scrolls inside the collapsing layout.
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滚动
            }
        });

        easyrecyclerviewAction.setAdapter(adapter_action = new RecyclerArrayAdapter<UtilitiesModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each cell's width is the screen width divided by the number of items, so the
                // cells fill the row exactly. For example, 1080px over 4 items gives 270px.
                // getContext() must be an Activity for this cast.
                layoutParams.width = ViewUtils.getInstance().getPoint((Activity) getContext()).x / ls_avtion_top.size();
                view.setLayoutParams(layoutParams);
                return new ActionHolder(view);
            }
        });
        // A click is resolved in this order: a non-empty url opens the web screen with the item
        // name as its title; otherwise a non-empty activity_name opens a custom screen; otherwise
        // the item's mark and name are passed to jumpMarkActivity.
        adapter_action.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UtilitiesModel utilitiesModel = ls_avtion_top.get(position);
                if (!TextUtils.isEmpty(utilitiesModel.getUrl())) {
                    String mark = utilitiesModel.getMark();
                    intent = new Intent(getContext(), LogisticsWebActivity.class);
                    intent.putExtra("title",utilitiesModel.getName());
                    intent.putExtra("url", utilitiesModel.getUrl());
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(utilitiesModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(), utilitiesModel.getActivity_name(), utilitiesModel.getAndroid_param());
                }else
                    CommonUtils.jumpMarkActivity(getContext(), ls_avtion_top.get(position).getMark(),ls_avtion_top.get(position).getName());
            }
        });


        //更多功能   布局
        easyrecycleviewMore.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, ls_avtion_bottom.size())) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滚动
            }
        });

        // Built like the top grid but with item_more_action cells. Its column count and cell width
        // follow ls_avtion_bottom.
        easyrecycleviewMore.setAdapter(adapter_more = new RecyclerArrayAdapter<UtilitiesModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_action, parent, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ViewUtils.getInstance().getPoint((Activity) getContext()).x / ls_avtion_bottom.size();
                view.setLayoutParams(layoutParams);
                return new MoreActionHolder(view);
            }
        });
        // Uses the same url, then activity_name, then mark order as the top grid, reading from
        // ls_avtion_bottom.
        adapter_more.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UtilitiesModel utilitiesModel = ls_avtion_bottom.get(position);
                if (!TextUtils.isEmpty(utilitiesModel.getUrl())) {
                    String mark = utilitiesModel.getMark();
                    intent = new Intent(getContext(), LogisticsWebActivity.class);
                    intent.putExtra("title",utilitiesModel.getName());
                    intent.putExtra("url", utilitiesModel.getUrl());
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(utilitiesModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(), utilitiesModel.getActivity_name(), utilitiesModel.getAndroid_param());
                }else
                    CommonUtils.jumpMarkActivity(getContext(), ls_avtion_bottom.get(position).getMark(),ls_avtion_bottom.get(position).getName());
            }
        });


        // The layout managers and adapters are created anew on every successful getAction, so the
        // column counts and cell widths always match the latest list sizes before the items are
        // loaded.
        adapter_action.clear();
        adapter_action.addAll(ls_avtion_top);

        adapter_more.clear();
        adapter_more.addAll(ls_avtion_bottom);

    }

    /**
     * Sign-in opens only for a logged-in user for whom isContainer(..., "sign/sign_in") is false;
     * it starts with request code 1000. Search always opens SearchAllActivity.
     */
    @OnClick({R.id.home_ll_sign, R.id.home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_ll_sign:
                if (CommonUtils.getInstance().isLogin(getContext())&&!CommonUtils.getInstance().isContainer(getContext(), "sign/sign_in")) {
                    Intent intent = new Intent(getContext(), SignInActivity.class);
                    startActivityForResult(intent,1000);
                }
                break;
            case R.id.home_search:
                //搜索功能
                Intent intentSearch = new Intent(getContext(), SearchAllActivity.class);
                startActivity(intentSearch);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends the current token to the short-video module on every resume, as long as it is
        // non-empty, so a login done on another screen takes effect when the user returns here.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken()))
            AliyunSvideoActionConfig.getInstance().setUserToken(MyApplication.getInstances().getToken());

    }

    private void ininTopBanner() {
        // The top banner is set up like the middle one but uses its own pair of indicator
        // drawables, default_home and show.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_image;
            }
        }, ls_banner)
                //设置指示器是否可见
                .setPointViewVisible(true)
                //设置点
                .setPageIndicator(new int[]{R.mipmap.default_home, R.mipmap.show})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Uses the same click order as the middle banner: activity_name first, then ad_link,
        // otherwise nothing.
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerModel bannerModel = ls_banner.get(position);
                if (!TextUtils.isEmpty(bannerModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(),bannerModel.getActivity_name(),bannerModel.getAndroid_param());
                }else
                //进行跳转
                if (!TextUtils.isEmpty(bannerModel.getAd_link())) {
                    Intent intent = new Intent(getContext(), LogisticsWebActivity.class);
                    intent.putExtra("title",bannerModel.getTitle());
                    intent.putExtra("url", bannerModel.getAd_link());
                    startActivity(intent);
                }
            }
        });
        // Fetches the top banner; nid "1" is the only value routed to ls_banner.
        getBanner("1");
    }


    /**
     * 获取广告条
     */
    private void getBanner(final String nid) {
        // nid picks the target: "1" fills the top banner and any other value fills the middle one;
        // source_type is fixed. The lifecycle argument casts getContext() to MainActivity, so this
        // fragment must be hosted there.
        Map<String, String> map = MapUtils.createMap();
        map.put("source_type", "2");
        map.put("nid", nid);
        Observable<HttpResult<List<BannerModel>>> ob = Api.getDefault().banner(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BannerModel>>(getContext()) {
            @Override
            protected void _onNext(List<BannerModel> ls) {
                // The top list is replaced even when the response is empty.
                if (nid.equals("1")) {
                    ls_banner.clear();
                    for (int i = 0; i < ls.size(); i++) {
                        ls_banner.add(ls.get(i));
                    }
                    // A single image stops the rotation. Any other count starts turning every 4000
                    // ms.
                    if (ls_banner.size() == 1) {
                        convenientBanner.stopTurning();
                    } else {
                        convenientBanner.startTurning(4000);
                    }
                    convenientBanner.notifyDataSetChanged();
                } else {  //中部广告条
                    // Only the middle banner reacts to an empty reply. It hides itself and
                    // bannerViewLine and leaves ls_banner_middle as it was.
                    if (ls.size() > 0) {
                        ls_banner_middle.clear();
                        for (int i = 0; i < ls.size(); i++) {
                            ls_banner_middle.add(ls.get(i));
                        }

                        if (ls_banner_middle.size() == 1) {
                            convenientBannerSecond.stopTurning();
                        } else {
                            convenientBannerSecond.startTurning(4000);
                        }
                        convenientBannerSecond.notifyDataSetChanged();

                    } else {
                        convenientBannerSecond.setVisibility(View.GONE);
                        bannerViewLine.setVisibility(View.GONE);
                    }
                }

            }
        }, "banner", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);
    }

    /**
     * 获取常用功能、更多功能
     */
    private void getAction() {
        // Sends the token so the server can return the user's own button set. Each entry is split
        // by its position field.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("source_type", "2");
        Observable<HttpResult<List<UtilitiesModel>>> ob = Api.getDefault().utilities(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UtilitiesModel>>(getContext()) {
            @Override
            protected void _onNext(List<UtilitiesModel> ls) {
                ls_avtion_top.clear();
                ls_avtion_bottom.clear();
                // When the reply is empty, both lists are cleared but initRvAction is not called,
                // so the adapters keep the items they last received.
                if (ls.size() > 0) {
                    for (int i = 0; i < ls.size(); i++) {
                        if (ls.get(i).getPosition().equals("top")) {
                            ls_avtion_top.add(ls.get(i));
                        } else {
                            ls_avtion_bottom.add(ls.get(i));
                        }
                    }

                    initRvAction();
                }
            }
        }, "utilities", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);
    }


    /**
     * 监听常用功能
     */

    @Subscribe
    public void refreshAction(ServiceEditSuccessEvent event) {
        // Reloads both button grids whenever an edit reports success over EventBus.
        getAction();
    }


    /**
     * Chooses the sign icon from the application's isSign flag: "1" shows sign, and any other
     * value shows sign_news.
     */
    private void getSign() {
        if (MyApplication.getInstances().getIsSign().equals("1"))
            ivSign.setImageResource(R.mipmap.sign);
        else
            ivSign.setImageResource(R.mipmap.sign_news);
    }

    /**
     * Appends one title and one HomeBottomFragment, keyed by category id, for each entry of
     * cateModelList. It then attaches a new pager adapter and navigator. The offscreen limit keeps
     * up to 4 pages on each side of the current page alive.
     */
    public void initData() {
        for (int i = 0; i < cateModelList.size(); i++) {
            ls_type.add(cateModelList.get(i).getName());
            ls_fragment_viewpager.add(new HomeBottomFragment(cateModelList.get(i).getCategory_id()));
        }
        adapter = new MyFrageStatePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 20dp text, black normally and red when selected; its scale
                // animation comes from ScaleTransitionPagerTitleView. Clicking a title moves the
                // pager to that index, which is the title-to-page direction of the link.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is 10dp wide and 4dp high with 3dp rounded ends. Its leading
                // edge accelerates and its trailing edge decelerates with factor 2, which makes
                // the line stretch and then catch up between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#f24230"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // A divider goes between titles, never at the ends, with 15dp padding.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        // Forwards the pager's scroll and selection events to the indicator, so swiping pages
        // moves the line and highlights the matching title.
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    /**
     * Serves the stored fragment instances from ls_fragment_viewpager by position; the page count
     * is always that list's current size.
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
     * 顶部占位视图的高度设为状态栏高度
     */
    private void initScrollView() {
        // The cast requires homeView's parent to be a LinearLayout. The spacer is made as tall as
        // the status bar so the content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeView.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        homeView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        // Releases the views first and then stops EventBus delivery, balancing the register call
        // in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取通知栏高度
     */
    private int getStatusBarHeight() {
        // Uses reflection to read status_bar_height from the internal dimen class and turns that
        // resource id into pixels. Any exception along the way is printed and the result stays -1.
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * A banner page holder that loads a BannerModel's image into item_image through Glide.
     */
    class LocalImageHolderView extends Holder<BannerModel> {
        private ImageView img;

        private Context context;

        public LocalImageHolderView(View itemView, Context context) {
            super(itemView);
            // The context is kept for the Glide calls in updateUI.
            this.context = context;

        }

        @Override
        protected void initView(View itemView) {
            img = (ImageView) itemView.findViewById(R.id.item_image);
        }

        @Override
        public void updateUI(BannerModel data) {
            // default_x is shown while the image loads, and the decoded resource is cached on disk
            // so it can be redrawn without decoding again.
            Glide.with(context).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(img);
        }
    }


}
