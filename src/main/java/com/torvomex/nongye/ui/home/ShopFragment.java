/*
 * Shows a paged, searchable list of shops under a header holding three query entries and an
 * auto-turning image banner, and fades the top bar's background in as the list scrolls. initView
 * wires the adapter, header, pull-to-refresh, load-more, item clicks, scrolling and the search
 * box, then requests the first page. getData builds each list request and either replaces or
 * appends the results. Creating the header assigns banner and calls ininTopBanner, which
 * configures the banner and starts getBanner. The fields page and modelList are shared between
 * each request and its callbacks.
 */
package com.torvomex.nongye.ui.home;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.BannerModel;
import com.torvomex.nongye.models.home.factorysale.ShopListModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;
import com.torvomex.nongye.ui.newlogistics.LogisticsWebActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.factorysale.HomeShopListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The host context is cast to BaseActivity for list requests and to MainActivity for the banner
 * request, so the fragment must be attached to an activity that passes both casts.
 */
public class ShopFragment extends Fragment {

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.et_seatch_content)
    EditText etSeatchContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    RecyclerArrayAdapter<ShopListModel> adapter;
    /**
     * 1-based index of the page last requested. A refresh or search resets it to 1, and a
     * load-more increments it before the request is sent.
     */
    private int page;
    /**
     * Kept in step with the adapter's rows: both are cleared together on page 1 and both get the
     * same list appended, so an item click can look up the shop by position here.
     */
    private List<ShopListModel> modelList = new ArrayList<>();
    /**
     * Running total of every dy reported by onScrolled, used as the list's vertical scroll offset
     * for the top bar's color.
     */
    private int tempY = 0;
    /**
     * Divisor that turns tempY into a 0–1 blend fraction, matching the 500px limit used in
     * onScrolled.
     */
    private float duration = 500f;
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Stays null until the header view is created, where it is found and passed to ininTopBanner.
     */
    private ConvenientBanner banner;
    /**
     * The same list instance is handed to banner.setPages, so getBanner refills it in place and
     * then calls notifyDataSetChanged.
     */
    private List<BannerModel> ls_banner = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(
                R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light
        );
        // The user must pull 60dp to trigger a refresh, and the spinner rests up to 40dp below the
        // top.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ShopListModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeShopListViewHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // Resuming on click lets the footer retry loading instead of staying stuck in the
                // no-more state.

            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();

            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();

            }
        });
        // The header is built once in onCreateView. onBindView is empty because the header has
        // nothing to rebind.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_home_shop_top, null);
                LinearLayout llGoods = (LinearLayout) headerView.findViewById(R.id.ll_query_goods);
                LinearLayout llJoin = (LinearLayout) headerView.findViewById(R.id.ll_query_join);
                LinearLayout llFind = (LinearLayout) headerView.findViewById(R.id.ll_query_find);
                // banner must be assigned before ininTopBanner runs below, because that method
                // dereferences it.
                banner = (ConvenientBanner) headerView.findViewById(R.id.convenient_banner);

                llGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), QueryShopActivity.class);
                        // All three entries open QueryShopActivity and differ only in the
                        // page_type extra: 1, 2 or 3.
                        intent.putExtra("page_type", 1);
                        startActivity(intent);
                    }
                });
                llJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), QueryShopActivity.class);
                        intent.putExtra("page_type", 2);
                        startActivity(intent);
                    }
                });
                llFind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), QueryShopActivity.class);
                        intent.putExtra("page_type", 3);
                        startActivity(intent);
                    }
                });
                ininTopBanner();
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After the 800ms delay, the null check skips the reload when onDestroyView has
                // already unbound the views, because getData reads the search box text.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (etSeatchContent != null) {
                            getData(true);
                        }
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500ms and uses the same null check, so a delayed request never
                // runs against a destroyed view.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (etSeatchContent != null) {
                            getData(false);
                        }
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps do nothing unless CommonUtils reports a logged-in user. Otherwise the
                // shop's shop_id is passed to the detail screen.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                    intent.putExtra("shop_id", modelList.get(position).getShop_id());
                    startActivity(intent);
                }
            }
        });


        easyrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // fade the top bar in over the first 500px of scrolling
                tempY += dy;
                // Example: tempY = 250 gives 250 / 500 = 0.5, so ArgbEvaluator blends each ARGB
                // channel halfway and yields a half-opaque 0xf24230. Scrolling back past the start
                // gives a negative tempY and a transparent bar; anything above 500 gives the solid
                // color.
                int bgColor;
                if (tempY < 0) {
                    bgColor = 0x00000000;
                } else if (tempY > 500) {
                    bgColor = 0xfff24230;
                } else {
                    bgColor = (Integer) evaluator.evaluate(tempY / duration, 0x00000000, 0xfff24230);
                }
                llTop.setBackgroundColor(bgColor);
            }
        });

        etSeatchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action hides the keyboard and starts a new search from
                // page 1. Returning true consumes the action, and returning false leaves any other
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(getContext(), etSeatchContent);
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        // The first page loads as soon as the view is built, using whatever is in the search box,
        // which is normally empty.
        getData(true);
    }

    /**
     * b true starts over at page 1 (refresh or new search); false asks for the next page of 10.
     * The page counter is advanced before the request and stepped back when a load-more fails.
     */
    private void getData(boolean b) {

        if (b) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // keyword is sent only when the box has text, so an empty box requests the unfiltered
        // list.
        if (!TextUtils.isEmpty(etSeatchContent.getText().toString())) {
            map.put("keyword", etSeatchContent.getText().toString());
        }
        Observable<HttpResult<List<ShopListModel>>> ob = Api.getDefault().shop_list(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShopListModel>>(getContext()) {
            @Override
            protected void _onNext(List<ShopListModel> ls) {
                // A page-1 result replaces both the adapter rows and modelList, and later pages
                // are appended to both.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // Because onError is overridden, the progress dialog is dismissed here explicitly.
                dismissProgressDialog();
                // When the first page fails, the list is emptied, and a network toast is shown
                // only if no connection is available.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!TextUtils.isEmpty(e.getMessage())) {
                    }
                } else {
                    // When a later page fails, the counter returns to the last loaded page, so the
                    // next load-more asks for the same page again, and the current load-more is
                    // stopped.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "shop_list", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    private void ininTopBanner() {

        // The pages are bound to ls_banner, which is empty until getBanner fills it. The custom
        // indicator is centered, and the banner turns every 4000ms.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View item) {
                return new LocalImageHolderView(item, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_image;
            }
        }, ls_banner)
                //设置指示器是否可见
                .setPointViewVisible(true)
                //设置自定义的指示器
                .setPageIndicator(new int[]{R.mipmap.default_home, R.mipmap.show})
                //设置指示器位置（当banner模式中有指示器时）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);
        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A non-empty activity_name takes priority and opens a screen via CommonUtils.
                // Otherwise a non-empty ad_link opens in LogisticsWebActivity with the title and
                // URL. If both are empty, a tap does nothing.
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
        // Runs last, so the banner is already configured when the fetched pages arrive.
        getBanner();
    }

    /**
     * Banner page view that shows one BannerModel image.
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
            // Finds the page's ImageView inside the item_image layout supplied by getLayoutId.
            img = (ImageView) itemView.findViewById(R.id.item_image);
        }

        @Override
        public void updateUI(BannerModel data) {
            // Loads the banner image with the default_x placeholder options from GlideUtils,
            // caching only the decoded resource on disk.
            Glide.with(context)
                    .load(data.getImage())
                    .apply(GlideUtils.getInstance().apply(R.mipmap.default_x).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(img);
        }
    }


    private void getBanner() {

        // Unlike the list request, this map is built without a token, and its two parameters are
        // fixed.
        Map<String, String> map = MapUtils.createMap();
        map.put("source_type", "2");
        map.put("nid", "5");
        Observable<HttpResult<List<BannerModel>>> ob = Api.getDefault().banner(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BannerModel>>(getContext()) {
            @Override
            protected void _onNext(List<BannerModel> ls) {
                // The list is refilled in place rather than replaced, because banner holds a
                // reference to this exact instance.
                ls_banner.clear();
                for (int i = 0; i < ls.size(); i++) {
                    ls_banner.add(ls.get(i));
                }
                // With exactly one banner, auto-turning is stopped so the single page stays still.
                if (ls_banner.size() == 1) {
                    banner.stopTurning();
                }
                banner.notifyDataSetChanged();
            }
        }, "banner", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The delayed refresh and load-more tasks check etSeatchContent
        // against this.
        unbinder.unbind();
    }

    /**
     * Tapping the search area runs a fresh page-1 search with the current text, then hides the
     * keyboard.
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        getData(true);
        CommonUtils.hideSoft(getContext(), etSeatchContent);
    }
}
