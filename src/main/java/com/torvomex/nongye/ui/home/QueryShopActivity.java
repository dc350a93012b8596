/*
 * Shows a searchable, paged list of shops under an image banner, with three drop-down filters:
 * region, category and quality. The region filter walks province, city and county rows read once
 * from the local City table; the category filter has a top list and a sub list; the quality filter
 * appears only when page_type is 3. Each popup writes its choice into fields such as fahuodi,
 * params_category_id and the params_qu_ strings. getData reads those fields, together with the
 * search box, every time it rebuilds the request. Only one popup is open at a time, and the
 * sort1/sort2/sort3 selected states follow which one is showing. onCreate must bind views before
 * initData runs, because initData already uses them and starts the first load.
 */
package com.torvomex.nongye.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.BannerModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.home.CategoryListModel;
import com.torvomex.nongye.models.home.factorysale.ShopListModel;
import com.torvomex.nongye.models.supply.SearchQualityModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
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
import com.torvomex.nongye.viewholders.cate.PopupCate1Holder;
import com.torvomex.nongye.viewholders.cate.PopupCate2Holder;
import com.torvomex.nongye.viewholders.factorysale.HomeShopListViewHolder;
import com.torvomex.nongye.viewholders.home.PlaceHolder;
import com.torvomex.nongye.viewholders.home.SupplyAndDemandHolder;
import com.torvomex.nongye.viewholders.supply.PopupFiltersHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration;
import com.torvomex.nongye.widget.MyPopupWindow;
import com.orhanobut.hawk.Hawk;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class QueryShopActivity extends BaseActivity {

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.sort3)
    LinearLayout sort3;
    @BindView(R.id.view_line2)
    View view2;
    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.banner)
    ConvenientBanner banner;


    private Intent intent;
    /**
     * One-based number of the last page requested. getData sets it before the request, and the
     * response callbacks read it to decide whether to replace or append.
     */
    private int page;
    RecyclerArrayAdapter<ShopListModel> adapter;

    private MyPopupWindow placePopWindow, mPopupWindow2, mPopupWindow3;
    private View placeView, contentView2, contentView3;
    private EasyRecyclerView recyclerView_c1, recyclerView_c2, recyclerView_p3;
    private RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    RecyclerArrayAdapter<CategoryListModel> adapter_pro;
    private RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;
    private RecyclerArrayAdapter<SearchQualityModel> adapter_p3;
    private RelativeLayout empty;
    private LinearLayout ln;

    private EasyRecyclerView popRv;
    private TextView nowPlace;
    private FancyButton fancyButton1, fancyButton2;
    private LinearLayout lnBack;
    private RecyclerArrayAdapter<City> popPlaceAdapter;
    /**
     * Holds the same rows as adapter, in the same order. Both are cleared and appended together,
     * so an adapter position indexes straight into this list on item click.
     */
    private List<ShopListModel> modelList = new ArrayList<>();
    private List<City> provinceList = new ArrayList<>(), cityList = new ArrayList<>(), countyList = new ArrayList<>();
    TagAdapter<String> history = null;
    private SupplyAndDemandHolder supplyAndDemandHolder;
    private TagFlowLayout tagFlowLayout;
    /**
     * Level the region popup is showing: 1 lists provinces, 2 lists the cities of chooseProvice, 3
     * lists the counties of chooseCity. It is not reset after a final pick, so reopening the popup
     * shows the level last used.
     */
    int deep = 1;
    /**
     * Which filter button was pressed last: 1 region, 2 category, 4 quality. Region and history
     * picks write fahuodi and the t1 label only while this is 1.
     */
    int clickPosition = 0;
    /**
     * Names picked at each region level. They are joined with two spaces into the nowPlace path
     * line, so an unpicked level leaves trailing spaces.
     */
    String chooseProvice = "", chooseCity = "", chooseCountry = "";
    private List<String> historyList = new ArrayList<String>();
    private List<City> cityDataList = new ArrayList<City>();
    /**
     * Region name sent as province in getData; null means no region filter. Depending on how deep
     * the user went, it holds a province, city or county name.
     */
    private String fahuodi = null;
    public String id_pro = "";
    private List<CategoryListModel> ls_pro = new ArrayList<>();
    private String pub_type = "1";
    private String content;
    private int page_type;

    //----------------------网络请求
    private List<BannerModel> ls_banner = new ArrayList<>();//轮播图
    private List<CategoryModel> ls_cate = new ArrayList<>();//大类别
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();//小类别
    /**
     * Top-level category picked in the first list. It becomes params_category_id only once a row
     * in the sub list is chosen.
     */
    private String cateid = null;//大类id
    private String catename = null;//大类name
    private String goodsStatus;//商品状态
    private String params_sort = "0";
    /**
     * Sent as shop_category_id. It stays null when the "全部" top row is chosen.
     */
    private String params_category_id;
    /**
     * Not sent with the shop list. It decides whether the quality popup loads options, and it is
     * passed to categorySearchQuality.
     */
    private String params_sub_category_id;
    /**
     * Comma-joined quality ids built by getParams_2; null means no quality filter. The start and
     * end strings below list their values in the same order.
     */
    private String params_qu_id;
    private String params_qu_start;
    private String params_qu_end;
    private List<SearchQualityModel> ls_quality = new ArrayList<>();//质量

    /**
     * Public static map of quality id to either a single value or a "min-max" string. It is
     * cleared here on reset and on any top-level category click, and read by getParams_2.
     */
    public static Map<String, String> map_quality = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound, then the list and first load are set up, then the
        // region, category and quality popups are built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_shop);
        setStatusBar();
        ButterKnife.bind(this);

        initData();
        initPopPlace();
        initCate();
        initPopup3();
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extra is missing. Any value other than 3 hides the quality filter
        // button and its divider.
        page_type = getIntent().getIntExtra("page_type", 1);
        if (page_type != 3) {
            view2.setVisibility(View.GONE);
            sort3.setVisibility(View.GONE);
        }
        // Loads the whole City table into memory once. getProvice then filters this list instead
        // of querying the database again.
        cityDataList = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Pull distance and spinner offset are given in dp and converted to pixels, so they look
        // the same on every screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The progress view stays until the adapter first receives data or an error.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ShopListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return (new HomeShopListViewHolder(parent));
            }


        });
        // Both the no-more and error footers call resumeMore when clicked, so load-more
        // can fire again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the reload 800 ms later on the list's own handler. A load-more below waits
                // 500 ms in the same way.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opening a shop requires a logged-in user; otherwise the click does nothing here.
                if (CommonUtils.getInstance().isLogin(QueryShopActivity.this)) {
                    Intent intent = new Intent(QueryShopActivity.this, ShopDetailActivity.class);
                    // Reads from modelList rather than the adapter, which works only because the
                    // two lists are kept the same length and order.
                    intent.putExtra("shop_id", modelList.get(position).getShop_id());
                    startActivity(intent);
                }
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a new first-page load and consumes the
                // event. Any other action returns false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(QueryShopActivity.this, etContent);
                    getData(true);
                    handled = true;
                }
                return handled;
            }
        });

        getData(true);
        ininTopBanner();
    }

    /**
     * Loads one page of ten shops. true restarts at page 1 and replaces the list, and false asks
     * for the next page and appends. The keyword, region, category and quality are added only when
     * they are non-empty, so a cleared filter is left out rather than sent blank.
     */
    private void getData(boolean b) {
        if (b) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        // Page index and size go as strings. Ten rows per page matches the append logic in
        // _onNext.
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");

        // The keyword is read from the box at request time. Text typed but never submitted is
        // therefore also sent on pull-to-refresh, load-more and filter changes.
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            map.put("keyword", etContent.getText().toString());
        }
        if (!TextUtils.isEmpty(fahuodi)) {
            map.put("province", fahuodi);
        }
        if (!TextUtils.isEmpty(params_category_id)) {
            map.put("shop_category_id", params_category_id);
        }
        if (!TextUtils.isEmpty(params_qu_id)) {
            // The three quality parameters go together. For example, ids "3,7," pair with minimums
            // "10,5," and maximums "20,5," position by position.
            map.put("s_qtid", params_qu_id);
            map.put("s_min_value", params_qu_start);
            map.put("s_max_value", params_qu_end);
        }


        Observable<HttpResult<List<ShopListModel>>> ob = Api.getDefault().shop_list(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShopListModel>>(this) {
            @Override
            protected void _onNext(List<ShopListModel> ls) {
                // The callback checks the page field when the response arrives. Page 1 replaces
                // both lists, and any later page appends to them.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed first page empties the list and shows a toast only when the network is
                // down. A failed later page undoes the page increment, so the next load-more asks
                // for the same page again, and stops the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "shop_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.rl_back, R.id.rl_search, R.id.sort1, R.id.sort2, R.id.sort3})
    public void onViewClicked(View view) {
        // rl_search runs the same first-page search as the keyboard action, then hides the
        // keyboard.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                getData(true);
                CommonUtils.hideSoft(this, etContent);
                break;
            case R.id.sort1:
                clickPosition = 1;
                showPopup(1);
                break;
            case R.id.sort2:
                clickPosition = 2;
                showPopup(2);
                break;
            case R.id.sort3:
                // The quality filter uses code 4 here, not 3, while showPopup and dismissPopup
                // still take 3.
                clickPosition = 4;
                // Quality options exist only for a chosen subcategory. Without one, the popup
                // still opens but shows the empty view instead of the list.
                if (params_sub_category_id != null) {
                    getDataQuality();
                    empty.setVisibility(View.GONE);
                    ln.setVisibility(View.VISIBLE);
                    showPopup(3);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    ln.setVisibility(View.GONE);
                    showPopup(3);
                }
                break;
        }
    }

    /***************************
     * 主图
     **************************************/

    private void ininTopBanner() {
        // The banner pages are bound to ls_banner while it is still empty. getBanner fills that
        // same list later and then notifies the banner.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView, QueryShopActivity.this);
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
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerModel bannerModel = ls_banner.get(position);
                // A banner with an activity name opens that screen and wins over a link. A banner
                // with only ad_link opens it in the web screen, and one with neither does nothing.
                if (!TextUtils.isEmpty(bannerModel.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(QueryShopActivity.this, bannerModel.getActivity_name(), bannerModel.getAndroid_param());
                } else if (!TextUtils.isEmpty(bannerModel.getAd_link())) {
                    Intent intent = new Intent(QueryShopActivity.this, LogisticsWebActivity.class);
                    intent.putExtra("title", bannerModel.getTitle());
                    intent.putExtra("url", bannerModel.getAd_link());
                    startActivity(intent);
                }
            }
        });
        getBanner();
    }

    /**
     * 轮播图
     */
    private void getBanner() {
        // Unlike the shop list, this request is built without the token. The fixed source_type and
        // nid values select which banner set is returned.
        Map<String, String> map = MapUtils.createMap();
        map.put("source_type", "2");
        map.put("nid", "5");
        Observable<HttpResult<List<BannerModel>>> ob = Api.getDefault().banner(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BannerModel>>(this) {
            @Override
            protected void _onNext(List<BannerModel> ls) {
                // Copies the response into the list the banner was given, instead of replacing it,
                // so the banner keeps showing the same list object.
                ls_banner.clear();
                for (int i = 0; i < ls.size(); i++) {
                    ls_banner.add(ls.get(i));
                }
                // With exactly one image, turning is stopped so the banner doesn't cycle a single
                // page.
                if (ls_banner.size() == 1) {
                    banner.stopTurning();
                }
                banner.notifyDataSetChanged();
            }
        }, "banner", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /**
     * Banner page holder: initView finds the image view once, and updateUI loads each banner's
     * image into it with a placeholder.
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
            // Glide keeps the decoded resource on disk, so images shown again skip decoding.
            Glide.with(context).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(img);
        }
    }

    /*********************** 商品分类 ************************************/
    private void initCate() {
        // Builds the two-column category popup: top categories on one side and their subcategories
        // on the other.
        contentView2 = LayoutInflater.from(this).inflate(R.layout.popup_class, null);
        mPopupWindow2 = new MyPopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_c1 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        recyclerView_c2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView2);

        View v2 = contentView2.findViewById(R.id.v2);
        // Tapping the area outside the lists closes the popup and clears the category button's
        // selected state.
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            }
        });

        recyclerView_c1.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_c1.addItemDecoration(itemDecoration);
        recyclerView_c1.setAdapterWithProgress(adapter_p_c1 = new RecyclerArrayAdapter<CategoryModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return (new PopupCate1Holder(parent));
            }
        });
        adapter_p_c1.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter_p_c1.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter_p_c1.resumeMore();
            }
        });
        adapter_p_c1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Category id "0" is the "全部" row that getDataCate puts first. Choosing it clears
                // both category filters, reloads, and toggles the open popup shut. Any other row
                // only fills the sub list and remembers the category, without reloading.
                if (!ls_cate.get(position).getCategory_id().equals("0")) {
                    ls_cate2.clear();
                    // Each sub list starts with its own "全部" row, id "0", followed by the chosen
                    // category's nodes.
                    ls_cate2.add(new CategoryModel.NodeBean("0", "全部"));
                    ls_cate2.addAll(ls_cate.get(position).getNode());
                    adapter_p_c2.clear();
                    adapter_p_c2.addAll(ls_cate2);
                    cateid = ls_cate.get(position).getCategory_id();
                    catename = ls_cate.get(position).getCategory_name();

                } else {
                    params_category_id = null;
                    params_sub_category_id = null;

                    t2.setText("全部");

                    getData(true);
                    showPopup(2);
                }
                // Any top-level click drops the chosen quality values, because quality options are
                // fetched per subcategory.
                map_quality.clear();
            }
        });


        recyclerView_c2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_c2.setAdapterWithProgress(adapter_p_c2 = new RecyclerArrayAdapter<CategoryModel.NodeBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return (new PopupCate2Holder(parent));
            }
        });
        adapter_p_c2.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter_p_c2.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter_p_c2.resumeMore();
            }
        });
        adapter_p_c2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sub id "0" filters by the whole remembered category and labels the button with
                // its name. Any other row keeps the category and records the subcategory too. Both
                // cases reload and toggle the popup shut.
                if (!ls_cate2.get(position).getCategory_id().equals("0")) {
                    params_category_id = cateid;
                    params_sub_category_id = ls_cate2.get(position).getCategory_id();
                    t2.setText(ls_cate2.get(position).getName());
                } else {
                    params_category_id = cateid;
                    params_sub_category_id = null;
                    t2.setText(catename);

                }
                getData(true);
                showPopup(2);
            }
        });

        // ls_cate starts empty, so on a fresh screen the categories are fetched. A filled list is
        // shown as it is.
        if (ls_cate.size() > 0) {
            adapter_p_c1.addAll(ls_cate);
        } else {
            getDataCate();
        }
    }


    private void getDataCate() {
        Map<String, String> params = MapUtils.createMap();

        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
                // An empty response leaves the list and adapter unchanged. Otherwise a "全部" row
                // with id "0" and no nodes is put before the server rows.
                if (ls.size() > 0) {
                    ls_cate.clear();
                    ls_cate.add(new CategoryModel("0", "全部", new ArrayList<CategoryModel.NodeBean>()));
                    ls_cate.addAll(ls);
                    adapter_p_c1.addAll(ls_cate);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                // With no network a "check network" toast is shown. Other failures that are not
                // ApiException get a generic "request failed" toast; an ApiException shows nothing
                // here.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (!(e instanceof ApiException)) {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }

            }
        }, "category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /*********************** 规格属性 ************************************/
    private void getDataQuality() {
        Map<String, String> params = MapUtils.createMapWithToken();
        // With no subcategory the request is sent without sub_category_id. This is the case when
        // initPopup3 first calls it.
        if (params_sub_category_id != null) {
            params.put("sub_category_id", params_sub_category_id);
        }

        Observable<HttpResult<List<SearchQualityModel>>> ob = Api.getDefault().categorySearchQuality(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SearchQualityModel>>(this) {
            @Override
            protected void _onNext(List<SearchQualityModel> ls) {
                // Success replaces the cached options and the adapter rows with the response.
                ls_quality.clear();
                ls_quality.addAll(ls);
                adapter_p3.clear();
                adapter_p3.addAll(ls_quality);

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On failure an empty list is added, so the adapter stops showing its progress
                // state.
                adapter_p3.addAll(new ArrayList<SearchQualityModel>());
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {


                }
            }
        }, "categorySearchQuality", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /**************************** 地址联动 *******************************************/
    private void initPopPlace() {
        // Builds the region popup: a path line, a back row, a history tag cloud, and a four-column
        // grid of place names.
        placeView = LayoutInflater.from(this).inflate(R.layout.popup_place, null);
        placePopWindow = new MyPopupWindow(placeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tagFlowLayout = (TagFlowLayout) placeView.findViewById(R.id.flowlayout);
        nowPlace = (TextView) placeView.findViewById(R.id.t_place);
        lnBack = (LinearLayout) placeView.findViewById(R.id.ln_back);
        popRv = (EasyRecyclerView) placeView.findViewById(R.id.recyclerView);
        View viewBottom = placeView.findViewById(R.id.v1);

        // The history tags are built before the grid so saved places show as soon as the popup
        // first opens.
        initHistroy();


        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            }
        });

        popRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(this, OrientationHelper.VERTICAL, 0xFFDFDFDF);
        popRv.addItemDecoration(decoration);

        popRv.setAdapter(popPlaceAdapter = new RecyclerArrayAdapter<City>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return (new PlaceHolder(parent));
            }

        });
        provinceList.clear();
        provinceList.add(new City(null, "全部", "", ""));
        // The grid starts with a "全部" row, then the City rows whose pid is "100000".
        provinceList.addAll(getProvice("100000"));
        popPlaceAdapter.addAll(provinceList);
        popPlaceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击省

                if (deep == 1) {
                    // At province level, a real province moves down to its cities and shows the
                    // back row. "全部" clears the region filter and closes the popup.
                    if (position != 0) {
                        lnBack.setVisibility(View.VISIBLE);
                        chooseProvice = provinceList.get(position).getRegion_name();
                        cityList.clear();
                        cityList.add(new City(null, "全部", "", ""));
                        cityList.addAll(getProvice(provinceList.get(position).getRegion_id()));
                        popPlaceAdapter.clear();
                        popPlaceAdapter.addAll(cityList);
                        deep = 2;
                    } else {
                        if (clickPosition == 1) {
                            t1.setText("全部");
                            fahuodi = null;
                            sort1.setSelected(false);
                        }
                        getData(true);
                        dismissPopup(1);
                    }

                }
                //点击市
                else if (deep == 2) {
                    // At city level, a real city moves down to its counties. "全部" filters by the
                    // chosen province and adds it to history only if it is new. For example,
                    // province A then "全部" sends province=A.
                    if (position != 0) {
                        chooseCity = cityList.get(position).getRegion_name();
                        countyList.clear();
                        countyList.add(new City(null, "全部", "", ""));
                        countyList.addAll(getProvice(cityList.get(position).getRegion_id()));
                        popPlaceAdapter.clear();
                        popPlaceAdapter.addAll(countyList);
                        deep = 3;
                    } else {
                        if (clickPosition == 1) {
                            t1.setText(chooseProvice);
                            fahuodi = chooseProvice;
                            sort1.setSelected(false);
                        }
                        if (!historyList.contains(chooseProvice)) {
                            historyList.add(chooseProvice);
                        }
                        page = 1;
                        getData(true);
                        dismissPopup(1);
                    }
                }
                //点击县
                else if (deep == 3) {
                    // At county level, every pick ends the walk. A county filters by that county,
                    // and "全部" filters by the chosen city. The result is saved to history if new.
                    if (position != 0) {
                        chooseCountry = countyList.get(position).getRegion_name();
                        if (clickPosition == 1) {
                            fahuodi = chooseCountry;
                        }
                    } else {
                        if (clickPosition == 1) {
                            fahuodi = chooseCity;
                        }
                    }
                    if (clickPosition == 1) {
                        t1.setText(fahuodi);
                        if (!historyList.contains(fahuodi)) {
                            historyList.add(fahuodi);
                        }
                        sort1.setSelected(false);
                    }

                    getData(true);
                    dismissPopup(1);
                }

                // After every click the path line is redrawn and the history saved under "place".
                // initHistroy then rebuilds the tags from storage.
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
                Hawk.put("place", historyList);
                initHistroy();
            }
        });


//返回上个城市
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from provinces only clears the province and hides the row. Back from cities
                // or counties goes up one level and clears that level's name, but keeps the back
                // row visible.
                if (deep == 1) {
                    chooseProvice = "";
                    lnBack.setVisibility(View.GONE);
                    popPlaceAdapter.clear();
                    popPlaceAdapter.addAll(provinceList);
                } else if (deep == 2) {
                    chooseCity = "";
                    deep = 1;
                    popPlaceAdapter.clear();
                    popPlaceAdapter.addAll(provinceList);
                } else if (deep == 3) {
                    chooseCountry = "";
                    deep = 2;
                    popPlaceAdapter.clear();
                    popPlaceAdapter.addAll(cityList);
                }
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
            }
        });

    }

    /**
     * Reloads history from storage under "place" and keeps at most the six newest entries. For
     * example, nine saved places leave entries 4 to 9. An empty or missing list leaves any
     * existing tags in place.
     */
    private void initHistroy() {
        if (historyList != null) {
            historyList.clear();
            historyList = Hawk.get("place");
        }
        if (historyList != null && historyList.size() > 6) {
            historyList = historyList.subList(historyList.size() - 6, historyList.size());
        }
        if (historyList == null) {
            historyList = new ArrayList<String>();
        }
        if (historyList != null && historyList.size() > 0) {
            history = new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(QueryShopActivity.this).inflate(
                            R.layout.flowlayout_item, tagFlowLayout, false);
                    view.setText(s);
                    return view;
                }
            };


            tagFlowLayout.setAdapter(history);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int pos, FlowLayout parent) {
                    // A history tag reapplies that place name as the region filter, reloads the
                    // first page and closes the popup.
                    String historyPlace = history.getItem(pos);
                    if (clickPosition == 1) {
                        t1.setText(historyPlace);
                        fahuodi = historyPlace;
                        sort1.setSelected(false);
                    }
                    getData(true);
                    dismissPopup(1);
                    return true;
                }
            });
        }

    }

    /**
     * Builds the quality popup: a list of options, a reset button, a confirm button, and an empty
     * view used when no subcategory is chosen.
     */
    private void initPopup3() {
        contentView3 = LayoutInflater.from(this).inflate(R.layout.popup_sx, null);
        mPopupWindow3 = new MyPopupWindow(contentView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_p3 = (EasyRecyclerView) contentView3.findViewById(R.id.recyclerView);
        fancyButton1 = (FancyButton) contentView3.findViewById(R.id.bt1);
        fancyButton2 = (FancyButton) contentView3.findViewById(R.id.bt2);
        empty = (RelativeLayout) contentView3.findViewById(R.id.empty2);
        ln = (LinearLayout) contentView3.findViewById(R.id.ln);
        View v3 = contentView3.findViewById(R.id.v3);
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
            }
        });
        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the chosen values and redraws the rows. The active filter
                // stays until confirm is pressed.
                map_quality.clear();
                adapter_p3.notifyDataSetChanged();
            }
        });
        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm turns the chosen values into request fields first, then reloads the
                // first page with them and closes the popup.
                getParams_2();
                getData(true);
                dismissPopup(3);
            }
        });

        recyclerView_p3.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_p3.addItemDecoration(itemDecoration);
        recyclerView_p3.setAdapterWithProgress(adapter_p3 = new RecyclerArrayAdapter<SearchQualityModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return (new PopupFiltersHolder(parent));
            }
        });
        adapter_p3.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter_p3.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter_p3.resumeMore();
            }
        });
        adapter_p3.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


            }
        });
        getDataQuality();
    }

    /**
     * Builds the three comma-joined quality strings from map_quality, each ending in a comma. They
     * stay aligned because one loop appends to all three per entry. For example,
     * {"3":"10-20","7":"5"} gives ids "3,7,", starts "10,5," and ends "20,5," in HashMap order. An
     * empty map sets all three to null, so getData leaves them out.
     */
    private void getParams_2() {

        if (map_quality.size() > 0) {
            params_qu_id = "";
            params_qu_start = "";
            params_qu_end = "";
            for (Map.Entry<String, String> entry : map_quality.entrySet()) {
                params_qu_id = params_qu_id + entry.getKey() + ",";
                // A value with a dash gives its first two pieces as min and max. A value without
                // one is used as both.
                if (entry.getValue().split("-").length > 1) {
                    params_qu_start = params_qu_start + entry.getValue().split("-")[0] + ",";
                    params_qu_end = params_qu_end + entry.getValue().split("-")[1] + ",";
                } else {
                    params_qu_start = params_qu_start + entry.getValue() + ",";
                    params_qu_end = params_qu_end + entry.getValue() + ",";
                }

            }
        } else {
            params_qu_id = null;
            params_qu_start = null;
            params_qu_end = null;
        }
    }

    /**
     * Scratch list reused by every getProvice call.
     */
    private List<City> data = new ArrayList<>();

    /**
     * Returns every cached City whose pid equals preId, in table order. The same list object is
     * cleared and returned on each call, so callers copy it with addAll before the next call. Each
     * row's pid must be non-null.
     */
    public List<City> getProvice(String preId) {
        data.clear();
        for (int i = 0; i < cityDataList.size(); i++) {
            if (cityDataList.get(i).getPid().equals("" + preId)) {
                data.add(cityDataList.get(i));
            }
        }
        return data;
    }

    /**
     * Toggles the chosen popup below the filter bar and marks its button selected. It always
     * closes the other two popups and clears their buttons. Case 3 also clears the quality list on
     * every toggle, including when closing.
     */
    private void showPopup(int i) {
        switch (i) {
            case 1:
                if (placePopWindow.isShowing()) {
                    placePopWindow.dismiss();
                    sort1.setSelected(false);
                } else {
                    placePopWindow.showAsDropDown(llFilter);
                    sort1.setSelected(true);
                }
                mPopupWindow2.dismiss();
                mPopupWindow3.dismiss();
                sort2.setSelected(false);
                sort3.setSelected(false);
                break;
            case 2:
                if (mPopupWindow2.isShowing()) {
                    mPopupWindow2.dismiss();
                    sort2.setSelected(false);
                } else {
                    mPopupWindow2.showAsDropDown(llFilter);
                    sort2.setSelected(true);
                }
                placePopWindow.dismiss();
                mPopupWindow3.dismiss();
                sort1.setSelected(false);
                sort3.setSelected(false);
                break;
            case 3:
                if (mPopupWindow3.isShowing()) {
                    mPopupWindow3.dismiss();
                    sort3.setSelected(false);
                } else {
                    mPopupWindow3.showAsDropDown(llFilter);
                    sort3.setSelected(true);
                }
                placePopWindow.dismiss();
                mPopupWindow2.dismiss();
                sort1.setSelected(false);
                sort2.setSelected(false);
                adapter_p3.clear();
                break;
        }
    }

    /**
     * Only closes the given popup and unselects its button; the others are left as they are.
     */
    private void dismissPopup(int i) {
        switch (i) {
            case 1:
                placePopWindow.dismiss();
                sort1.setSelected(false);
                break;
            case 2:
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
                break;
            case 3:
                mPopupWindow3.dismiss();
                sort3.setSelected(false);
                break;
        }
    }
}
