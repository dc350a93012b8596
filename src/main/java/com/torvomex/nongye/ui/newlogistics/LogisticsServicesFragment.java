/*
 * Builds a logistics services page as one scrolling comment list whose header holds a banner, a
 * text flipper, a grid of service shortcuts, a goods and car summary pair, and a grid of hot
 * actions. onCreateView binds the list, then initView wires its adapter, paging footers and
 * header, and asks for the first comment page. Creating the header looks up its views and only
 * then starts the banner and service-index requests, whose callbacks fill those views. The
 * utilities, activity and ls_banner lists are shared between those callbacks and the click
 * listeners, which index into them by adapter position. Every request casts the host to
 * NewLogisticsActivity for its lifecycle subject, so the fragment must be hosted by that activity.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.FlipperAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.BannerModel;
import com.torvomex.nongye.models.logistics.LogisticServiceModel;
import com.torvomex.nongye.models.logistics.PraiseCommentModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.LogisticsActionHolder;
import com.torvomex.nongye.viewholders.mine.LogisticsCommentHolder;
import com.torvomex.nongye.viewholders.mine.LogisticsNavHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration;
import com.torvomex.nongye.widget.ViewsFlipper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LogisticsServicesFragment extends Fragment {
    @BindView(R.id.easyrecycleview_comment)
    EasyRecyclerView easyrecycleviewComment;
    Unbinder unbinder;
    private List<String> modelList = new ArrayList<>();
    /**
     * Banner data. The same list instance is handed to the banner in ininTopBanner, so getBanner
     * refills it in place and then notifies the banner instead of replacing it.
     */
    private List<BannerModel> ls_banner = new ArrayList<>();
    ConvenientBanner convenientBanner;
    ViewsFlipper flipper;
    private FlipperAdapter flipperAdapter;
    LinearLayout ll_visible_1;
    LinearLayout ll_visible_2;
    LinearLayout ll_visible_3;
    LinearLayout ll_visible_4;
    RecyclerArrayAdapter<LogisticServiceModel.ListBean> adapterNav;
    RecyclerArrayAdapter<LogisticServiceModel.ListBean> adapterHot;
    EasyRecyclerView easyrecycleviewNav;
    EasyRecyclerView easyrecycleviewHotAction;
    /**
     * Service shortcut items from the section with mark "2". It stays null until server_index
     * answers, and adapterNav's click listener reads it by position, which matches the rows
     * because this same list is what was added to adapterNav.
     */
    private List<LogisticServiceModel.ListBean> utilities;
    /**
     * Hot action items from the section with mark "4", read by position in adapterHot's click
     * listener in the same way.
     */
    private List<LogisticServiceModel.ListBean> activity;
    private List<LogisticServiceModel.ListBean> fastList=new ArrayList<>();
    RecyclerArrayAdapter<PraiseCommentModel> adapter;
    private List<PraiseCommentModel> praiseCommentModelList = new ArrayList<>();
    /**
     * One-based page index of the comment list; getBottomData resets it, bumps it or rolls it back
     * after a failure.
     */
    private int page = 1;
    /**
     * Header views below are assigned only when the header view is created, so they are null
     * before that.
     */
    TextView tv_title1, tv_title2;
    private TextView tv_bottom_tip, tv_car_top, tv_car_des, tv_car_total, tv_goods_top, tv_goods_des, tv_goods_total;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_services, container, false);
        // Binding must come before initView, which uses easyrecycleviewComment straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        easyrecycleviewComment.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleviewComment.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PraiseCommentModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new LogisticsCommentHolder(parent);
            }
        });
        // Clicking the no-more footer re-arms loading, so scrolling to the end fires
        // getBottomData(false) again and asks for the next page.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // The error footer is what onError's pauseMore shows after a later page fails; clicking it
        // resumes load-more so that page is requested again.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Waits for a click on the error footer before retrying.
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        // Pull-to-refresh reloads page 1 after 800 ms and load-more asks for the next page after
        // 500 ms, both posted on the list's handler so the request starts later on the main
        // thread.
        easyrecycleviewComment.setRefreshListener(() -> easyrecycleviewComment.getHandler().postDelayed(() -> getBottomData(true), 800));
        adapter.setMore(R.layout.view_more, () -> easyrecycleviewComment.getHandler().postDelayed(() -> getBottomData(false), 500));

        // The header view is built here, and every header field of the fragment is assigned inside
        // this method.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_logistics_services_head, null);
                convenientBanner = view.findViewById(R.id.convenientBanner);
                tv_title2 = view.findViewById(R.id.tv_title2);
                tv_title1 = view.findViewById(R.id.tv_title1);
                tv_goods_top = view.findViewById(R.id.tv_goods_top);
                tv_goods_des = view.findViewById(R.id.tv_goods_des);
                tv_goods_total = view.findViewById(R.id.tv_goods_total);
                tv_car_top = view.findViewById(R.id.tv_car_top);
                tv_car_des = view.findViewById(R.id.tv_car_des);
                tv_car_total = view.findViewById(R.id.tv_car_total);
                flipper = view.findViewById(R.id.flipper);
                ll_visible_1 = view.findViewById(R.id.ll_visible_1);
                ll_visible_2 = view.findViewById(R.id.ll_visible_2);
                ll_visible_3 = view.findViewById(R.id.ll_visible_3);
                ll_visible_4 = view.findViewById(R.id.ll_visible_4);

                tv_bottom_tip = view.findViewById(R.id.tv_bottom_tip);
                easyrecycleviewNav = view.findViewById(R.id.easyrecycleview_nav);
                easyrecycleviewHotAction = view.findViewById(R.id.easyrecycleview_hotAction);

                // Three vertical columns (orientation 1); turning off vertical scrolling leaves
                // the outer comment list as the only thing that scrolls.
                easyrecycleviewNav.setLayoutManager(new StaggeredGridLayoutManager(3, 1) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                easyrecycleviewNav.setAdapterWithProgress(adapterNav = new RecyclerArrayAdapter<LogisticServiceModel.ListBean>(getActivity()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new LogisticsNavHolder(parent);
                    }
                });
                easyrecycleviewNav.addItemDecoration(new DividerGridItemDecoration(getContext(), 2, Color.parseColor("#f1f1f1")));
                // A non-empty url opens the item in LogisticsWebActivity with title and share
                // extras; otherwise the mark picks a native screen, and any mark other than "24",
                // "25" or "26" does nothing.
                adapterNav.setOnItemClickListener(position -> {

                    if (!TextUtils.isEmpty(utilities.get(position).getUrl())) {
                        //跳转到web
                        Intent intentWeb = new Intent(getContext(), LogisticsWebActivity.class);
                        intentWeb.putExtra("title", utilities.get(position).getName());
                        intentWeb.putExtra("url", utilities.get(position).getUrl());
                        intentWeb.putExtra("share_url", utilities.get(position).getShare_url());
                        intentWeb.putExtra("share_title", utilities.get(position).getShare_title());
                        intentWeb.putExtra("share_desc", utilities.get(position).getShare_desc());
                        startActivity(intentWeb);
                    } else {
                        //跳转到原生界面
                        switch (utilities.get(position).getMark()) {

                            case "24":
                                Intent intentTrack = new Intent(getContext(), QueryTrackActivity.class);
                                startActivity(intentTrack);
                                break;

                            case "25":
                                Intent intentCer = new Intent(getContext(), QueryCertificateActivity.class);
                                startActivity(intentCer);
                                break;
                            case "26":
                                //查询车辆信息
                                Intent intentCar = new Intent(getContext(), QueryCarActivity.class);
                                startActivity(intentCar);
                                break;
                        }

                    }
                });

                // Two vertical columns, with inner scrolling turned off for the same reason as the
                // shortcut grid.
                easyrecycleviewHotAction.setLayoutManager(new StaggeredGridLayoutManager(2, 1) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                easyrecycleviewHotAction.addItemDecoration(new DividerGridItemDecoration(getContext(), 2, Color.parseColor("#f1f1f1")));
                easyrecycleviewHotAction.setAdapterWithProgress(adapterHot = new RecyclerArrayAdapter<LogisticServiceModel.ListBean>(getActivity()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new LogisticsActionHolder(parent);
                    }
                });

                // Opens the hot action's url in the web screen, using its title as the page title.
                adapterHot.setOnItemClickListener(position -> {
                    Intent intentWeb = new Intent(getContext(), LogisticsWebActivity.class);
                    intentWeb.putExtra("title", activity.get(position).getTitle());
                    intentWeb.putExtra("url", activity.get(position).getUrl());
                    startActivity(intentWeb);
                });

                // These run only after every header view above is found, because their callbacks
                // write into those views.
                ininTopBanner();
                getServiceIndex();
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // The first comment page is requested here during setup, apart from header creation.
        getBottomData(true);
    }


    /**
     * b true means refresh: reset to page 1 and clear old rows. b false means load the next page.
     * The page counter is bumped before the request and is rolled back if a later page fails.
     */
    private void getBottomData(boolean b) {
        if (b) {
            page = 1;
        } else page++;
        // A refresh empties both the adapter and the backing list before the request is sent, so a
        // failed refresh leaves the list empty.
        if (b) {
            adapter.clear();
            praiseCommentModelList.clear();
        }
        // The request carries the token map plus the page index and a fixed page size of 10.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<PraiseCommentModel>>> ob = Api.getDefault().server_comment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseCommentModel>>(getContext()) {

            @Override
            protected void _onNext(List<PraiseCommentModel> ls) {
                // An empty page adds no rows and hides the bottom tip in the header.
                if (ls.size() > 0) {
                    praiseCommentModelList.addAll(ls);
                    adapter.addAll(ls);
                } else {
                    tv_bottom_tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failure on the first page clears the list and shows a toast only when the
                // network is down. A failure on a later page pauses load-more until the error
                // footer is clicked.
                if (page == 1) {

                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");

                    } else {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                        }
                    }
                } else {
                    // Example: at page 3 a load-more bumps page to 4; if that request fails, page
                    // goes back to 3 and pauseMore shows the error footer, and clicking it
                    // requests page 4 again.
                    page--;
                    adapter.pauseMore();
                }
            }
        }, "server_comment", ActivityLifeCycleEvent.DESTROY, ((NewLogisticsActivity) getContext()).lifecycleSubject, false, false, false);
    }


    private void getServiceIndex() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<LogisticServiceModel>>> ob = Api.getDefault().server_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<LogisticServiceModel>>(getContext()) {

            @Override
            protected void _onNext(List<LogisticServiceModel> ls) {
                // Each section's mark picks one header block to make visible and fill; sections
                // with other marks are skipped.
                for (int i = 0; i < ls.size(); i++) {
                    String mark = ls.get(i).getMark();
                    switch (mark) {
                        case "1":
                            ll_visible_1.setVisibility(View.VISIBLE);
                            LogisticServiceModel fastModel = ls.get(i);
                            // The flipper cycles vertically through the entries of the mark "1"
                            // section.
                            flipperAdapter = new FlipperAdapter(fastModel.getList());
                            flipper.setAdapter(flipperAdapter);
                            flipper.setOrientation(LinearLayout.VERTICAL);
                            flipper.startFlipping();
                            break;
                        case "2":
                            ll_visible_2.setVisibility(View.VISIBLE);
                            LogisticServiceModel utilsModel = ls.get(i);
                            // Keeping the same list in utilities and in adapterNav keeps click
                            // positions in line with the rows shown.
                            utilities = utilsModel.getList();
                            adapterNav.addAll(utilities);
                            break;
                        case "3":
                            ll_visible_3.setVisibility(View.VISIBLE);
                            LogisticServiceModel moniterModel = ls.get(i);
                            tv_title1.setText(moniterModel.getTitle());
                            // Expects the section list to hold at least two entries: index 0 fills
                            // the goods texts and index 1 the car texts.
                            LogisticServiceModel.ListBean good = moniterModel.getList().get(0);
                            tv_goods_top.setText(good.getTitle());
                            tv_goods_des.setText(good.getDetail());
                            tv_goods_total.setText(good.getBottom_title());
                            LogisticServiceModel.ListBean car = moniterModel.getList().get(1);
                            tv_car_top.setText(car.getTitle());
                            tv_car_des.setText(car.getDetail());
                            tv_car_total.setText(car.getBottom_title());

                            break;
                        case "4":
                            ll_visible_4.setVisibility(View.VISIBLE);
                            LogisticServiceModel activityModel = ls.get(i);
                            // Stored for the click listener and added to adapterHot as the same
                            // list, so positions stay aligned.
                            activity = activityModel.getList();
                            tv_title2.setText(activityModel.getTitle());
                            adapterHot.addAll(activity);
                            break;
                    }
                }
            }
        }, "server_index", ActivityLifeCycleEvent.DESTROY, ((NewLogisticsActivity) getContext()).lifecycleSubject, false, false, false);
    }


    /**
     * Banner page holder: it finds the image view in its item layout and loads each BannerModel
     * image into it with the context it was given.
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
            img = itemView.findViewById(R.id.item_image);
        }

        @Override
        public void updateUI(BannerModel data) {
            // Glide shows default_x from the shared GlideUtils options as the placeholder, and
            // RESOURCE caching keeps the decoded, transformed image on disk rather than the source
            // data.
            Glide.with(context).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(img);
        }
    }


    /**
     * Sets up the banner over the still-empty ls_banner with page dots and auto-turning every 3000
     * ms, attaches the click handler, and then fetches the banner data that fills it.
     */
    private void ininTopBanner() {
        //开始滚动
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
                }, ls_banner).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.default_home, R.mipmap.show})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000);


        // Both branches can fire for one item: a non-empty ad link opens the web screen, and a
        // non-empty activity name also opens a custom screen with its Android parameter.
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerModel bannerModel = ls_banner.get(position);
                if (!TextUtils.isEmpty(bannerModel.getAd_link())) {//跳转web
                    Intent intent = new Intent(getContext(), LogisticsWebActivity.class);
                    intent.putExtra("title", bannerModel.getTitle());
                    intent.putExtra("url", bannerModel.getAd_link());
                    startActivity(intent);
                }
                if (!TextUtils.isEmpty(bannerModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(), bannerModel.getActivity_name(), bannerModel.getAndroid_param());
                }
            }
        });

        getBanner();
    }


    private void getBanner() {
        // Unlike the other requests, this map is built without a token; source_type and nid are
        // both fixed at "2".
        Map<String, String> map = MapUtils.createMap();
        map.put("source_type", "2");
        map.put("nid", "2");
        Observable<HttpResult<List<BannerModel>>> ob = Api.getDefault().banner(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BannerModel>>(getContext()) {

            @Override
            protected void _onNext(List<BannerModel> ls) {
                // Copies into ls_banner rather than assigning a new list, because the banner and
                // the click handler both hold this instance.
                ls_banner.clear();
                for (int i = 0; i < ls.size(); i++) {
                    ls_banner.add(ls.get(i));
                }
                // With only one banner, auto-turning is stopped.
                if (ls_banner.size() == 1) {
                    convenientBanner.stopTurning();
                }
                convenientBanner.notifyDataSetChanged();
            }
        }, "banner", ActivityLifeCycleEvent.DESTROY, ((NewLogisticsActivity) getContext()).lifecycleSubject, true, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field; the binding throws IllegalStateException if unbind is
        // called a second time.
        unbinder.unbind();
    }
}
