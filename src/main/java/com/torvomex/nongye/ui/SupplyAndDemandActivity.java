/*
 * Shows a paged list of supply or demand listings from the server and lets the user filter it by
 * place, by category and by listing type. The filters live in fields (fahuodi, params_category_id,
 * params_sub_category_id, pub_type). getData reads them on every request, and each filter change
 * calls getData(true) to start again at page 1. Place choices come from a local region table,
 * shown level by level in one popup, with recent picks stored in Hawk. Categories come from the
 * server into a second, two-list popup. showPop keeps at most one of the two popups open. onCreate
 * must bind the views before initData, and initData builds both popups before the first fetch.
 */
package com.torvomex.nongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.home.CategoryListModel;
import com.torvomex.nongye.models.home.SupplyAndDemandModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.supply.DemandDetailActivity;
import com.torvomex.nongye.ui.supply.PublishSupplyActivity;
import com.torvomex.nongye.ui.supply.SupplyDetailActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.cate.PopupCate1Holder;
import com.torvomex.nongye.viewholders.cate.PopupCate2Holder;
import com.torvomex.nongye.viewholders.home.PlaceHolder;
import com.torvomex.nongye.viewholders.home.SupplyAndDemandHolder;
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

import rx.Observable;

public class SupplyAndDemandActivity extends BaseActivity {
    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.t_3)
    TextView t3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.sort3)
    LinearLayout sort3;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Page of the current listing request, starting at 1. getData sets it before each request, and
     * onError steps it back when a later page fails.
     */
    private int page;
    RecyclerArrayAdapter<CategoryListModel> adapter_pro;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Intent intent;
    /**
     * Main list adapter. modelList holds the same items in the same order, so a clicked position
     * can be read back as a model.
     */
    private RecyclerArrayAdapter<SupplyAndDemandModel> adapter;
    private SupplyAndDemandHolder supplyAndDemandHolder;
    /**
     * Cleared and filled together with adapter in getData, so index N here is row N on screen.
     */
    private List<SupplyAndDemandModel> modelList = new ArrayList<>();

    private String goodsStatus;//商品质量
    private String params_category_id;//商品分类id
    /**
     * Sent as sub_category_id only when non-null. It is set only from a second-level pick other
     * than that list's "全部" entry.
     */
    private String params_sub_category_id;//商品分类id
    private MyPopupWindow placePopWindow;//选择地区
    private View placeView;
    private TextView nowPlace;
    private TagFlowLayout tagFlowLayout;
    private LinearLayout lnBack;
    private RecyclerArrayAdapter<City> popPlaceAdapter;
    private List<City> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<City> countyList = new ArrayList<>();

    TagAdapter<String> history = null;
    /**
     * Level shown in the place popup: 1 for provinces, 2 for cities of chooseProvice, 3 for
     * counties of chooseCity.
     */
    int deep = 1;
    /**
     * Header tab pressed last: 1 for place, 2 for category, 3 for type. showPop and the place and
     * tag click handlers read it to decide what to open, close or apply.
     */
    int clickPosition = 0;
    /**
     * Names picked at each place level. They are joined into the nowPlace label, and the back row
     * clears them level by level.
     */
    String chooseProvice = "";
    String chooseCity = "";
    String chooseCountry = "";
    /**
     * Recent place names, saved to Hawk under "place". initHistroy reloads this list from Hawk and
     * keeps only the last six.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * The whole region table, loaded once in initData. getProvice scans it by parent id.
     */
    private List<City> cityDataList = new ArrayList<>();
    /**
     * Place name sent as city_name. Null or empty means no place filter.
     */
    private String fahuodi = null;
    private EasyRecyclerView popRv;
    /**
     * Static, so it is shared by every instance of this activity. Any first-level category click
     * empties it.
     */
    public static Map<String, String> map_quality = new HashMap<>();

    public String id_pro = "";
    private List<CategoryListModel> ls_pro = new ArrayList<>();
    private MyPopupWindow mPopupWindow2;
    private View contentView2;
    private EasyRecyclerView recyclerView_c1;
    private EasyRecyclerView recyclerView_c2;
    private RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    private RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;
    /**
     * Listing type sent as "type", either "1" or "2". It also decides which detail screen a click
     * opens. showPop flips it when clickPosition is 3.
     */
    private String pub_type = "1";

    /**
     * First-level categories, with a synthetic entry of id "0" at index 0. The second list holds
     * the chosen category's children, led by its own "0" entry.
     */
    private List<CategoryModel> ls_cate = new ArrayList<>();
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();
    /**
     * First-level category last opened in the popup. It is applied to the request only when a
     * second-level item is picked.
     */
    private String cateid = null;
    private String catename = null;
    private String params_sort = "0";

    /**
     * Shared result buffer for getProvice. Every call clears and refills it.
     */
    private List<City> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_and_demand);
        // Binding must come before initData, which uses the bound views at once.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Must run before initPopPlace, whose getProvice calls filter this list.
        cityDataList = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        tvTitle.setText("供求市场");
        // 下拉刷新 上拉加载更多
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<SupplyAndDemandModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // A new holder is made for each view, so this field keeps only the most recent
                // one.
                supplyAndDemandHolder = new SupplyAndDemandHolder(parent);
                return supplyAndDemandHolder;
            }
        });
        // Clicking the no-more or error footer resumes loading, so the list can try the page
        // again.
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
                // After an 800 ms delay the refresh calls getData(true), which resets page to 1
                // and replaces the whole list.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });

        // Load-more calls getData(false) after 500 ms. That moves page forward by one, and onError
        // undoes the step if the request fails.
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
        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // pub_type "1" opens the supply detail screen; any other value opens the demand
                // detail screen.
                if (pub_type.equals("1")) {
                    intent = new Intent(SupplyAndDemandActivity.this, SupplyDetailActivity.class);
                } else {
                    intent = new Intent(SupplyAndDemandActivity.this, DemandDetailActivity.class);
                }
                // The position indexes modelList, which getData keeps in step with the adapter.
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", "home");
                startActivity(intent);
            }
        });
        // The popups are built before the first fetch, so the header tabs can show them as soon as
        // the screen appears.
        initPopPlace();
        initCate();
        getData(true);
    }

    private void initCate() {
        //产品类别选择
        contentView2 = LayoutInflater.from(this).inflate(R.layout.popup_class, null);
        // Full-screen popup with a first-level list and a second-level list.
        mPopupWindow2 = new MyPopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_c1 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        recyclerView_c2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView2);
        View v2 = contentView2.findViewById(R.id.v2);
        // Tapping the v2 view closes the popup and clears the category tab's selected state,
        // leaving the filter unchanged.
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            }
        });

        recyclerView_c1.setLayoutManager(new LinearLayoutManager(SupplyAndDemandActivity.this));
        // Divider in the line color, 2 px high with no padding, and none drawn after the last
        // item.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_c1.addItemDecoration(itemDecoration);//添加分割线
        recyclerView_c1.setAdapterWithProgress(adapter_p_c1 = new RecyclerArrayAdapter<CategoryModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupCate1Holder(parent);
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
                // Id "0" is the synthetic entry from getDataCate. Any other category only fills
                // the second list with a "0" entry plus its nodes and records cateid and catename;
                // the request is not changed yet. Picking "0" clears both category filters and
                // refetches. showPop, with clickPosition 2, then finds the popup open and closes
                // it.
                if (!ls_cate.get(position).getCategory_id().equals("0")) {
                    ls_cate2.clear();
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
                    clickPosition = 2;
                    showPop();
                }
                // Runs in both branches, so any first-level click empties the shared map.
                map_quality.clear();
            }
        });

        recyclerView_c2.setLayoutManager(new LinearLayoutManager(SupplyAndDemandActivity.this));
        recyclerView_c2.setAdapterWithProgress(adapter_p_c2 = new RecyclerArrayAdapter<CategoryModel.NodeBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupCate2Holder(parent);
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
                // A real child sends both ids. The "0" entry sends only the parent id. For
                // example, opening category "12" and picking its "全部" sends category_id=12 without
                // sub_category_id, and the tab label becomes catename.
                if (!ls_cate2.get(position).getCategory_id().equals("0")) {
                    params_category_id = cateid;
                    params_sub_category_id = ls_cate2.get(position).getCategory_id();
                    t2.setText(ls_cate2.get(position).getName());
                } else {
                    params_category_id = cateid;
                    params_sub_category_id = null;
                    t2.setText(catename);
                }
                // Refetch first. Then showPop with clickPosition 2 sees this popup open, closes it
                // and clears sort2.
                getData(true);
                clickPosition = 2;
                showPop();
            }
        });
        // ls_cate starts empty, so the first build fetches from the server. The cached list is
        // used only if it already holds entries.
        if (ls_cate.size() > 0) {
            adapter_p_c1.addAll(ls_cate);
        } else {
            getDataCate();
        }
    }

    private void getData(final boolean isRefresh) {
        // Refresh starts at page 1, and load-more moves one page on. For example, after pages 1
        // and 2, load-more asks for 3; if that fails, onError sets page back to 2.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        // The place filter is sent only when a non-empty name is set, so null and "" both mean any
        // place.
        if (!TextUtils.isEmpty(fahuodi)) {
            map.put("city_name", fahuodi);
            Log.d("flag", "getData: " + fahuodi);
        }
        // Category keys are left out while null, which asks for every category.
        if (params_category_id != null){
            map.put("category_id", params_category_id);
        }
        if (params_sub_category_id != null){
            map.put("sub_category_id", params_sub_category_id);
        }
        map.put("type", pub_type);
        map.put("pageIndex", page + "");
        // Ten items per page, so pageIndex 3 asks for items 21 to 30.
        map.put("pageSize", "10");
        Observable<HttpResult<List<SupplyAndDemandModel>>> ob = Api.getDefault().supplyAndDemand(map);
        // The subscription is tied to the DESTROY lifecycle event through lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SupplyAndDemandModel>>(this) {
            @Override
            protected void _onNext(List<SupplyAndDemandModel> ls) {
                // page is read when the response arrives. Page 1 replaces the list, and the
                // adapter and modelList are cleared together so their positions stay aligned.
                if (page == 1){
                    adapter.clear();
                    modelList.clear();
                }
                // Added to both lists in the same order; an empty page adds nothing.
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failure on the first page empties the list and shows a message. A later page
                // steps page back and stops the load-more footer, so the items already shown stay.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // A missing network gives a fixed message. Otherwise the error's own message
                    // is shown only if it is not empty.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
    private void getDataCate() {
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
                // An empty response leaves the cached list and the adapter as they were. Otherwise
                // a synthetic "0" entry with no children is put first, so a click on it clears the
                // category filter.
                if (ls.size() > 0) {
                    ls_cate.clear();
                    ls_cate.add(new CategoryModel("0","全部",new ArrayList<CategoryModel.NodeBean>()));
                    ls_cate.addAll(ls);
                    adapter_p_c1.addAll(ls_cate);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    // ApiException messages are shown as they are; any other failure gets a
                    // generic message.
                    if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(((ApiException) e).getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                }
            }
        }, "category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);

    }

    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3, R.id.top_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                clickPosition = 1;
                showPop();
                break;
            case R.id.sort2:
                clickPosition = 2;
                showPop();
                break;
            // showPop flips pub_type before getData(true) runs, so the refetch already carries the
            // new type.
            case R.id.sort3:
                clickPosition = 3;
                showPop();
                getData(true);
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_publish:
                // Publishing opens only for a logged-in user. Request code 100 is matched in
                // onActivityResult to refresh the list.
                if (CommonUtils.getInstance().isLogin(this)){
                    Intent intent = new Intent(this, PublishSupplyActivity.class);
                    startActivityForResult(intent,100);
                }
                break;
        }
    }

    private void showPop() {
        // Each tab first closes the other popup and clears that tab's selected state, then toggles
        // its own popup. A second tap on the same tab closes it.
        if (clickPosition == 1) {
            if (mPopupWindow2 != null && mPopupWindow2.isShowing()) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            }
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            } else if (placePopWindow != null && !placePopWindow.isShowing()) {
                sort1.setSelected(true);
                placePopWindow.showAsDropDown(sort1);
            }
        } else if (clickPosition == 2) {
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            }
            if (mPopupWindow2 != null && mPopupWindow2.isShowing()) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            } else if (mPopupWindow2 != null && !mPopupWindow2.isShowing()) {
                sort2.setSelected(true);
                mPopupWindow2.showAsDropDown(sort2);
            }
        }
        // Type switch: both popups close, then pub_type flips between "1" and "2". sort3 is
        // selected while the type is "2".
        if (clickPosition == 3) {
            if (mPopupWindow2 != null && mPopupWindow2.isShowing()) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            }
            if (placePopWindow != null && placePopWindow.isShowing()) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            }
            if (pub_type.equals("1")) {
                //selected为true表示选中状态，false表示未选中状态
                sort3.setSelected(true);
                t3.setText("求购");
                pub_type = "2";
            } else {
                sort3.setSelected(false);
                t3.setText("供应");
                pub_type = "1";
            }
        }
    }

    private void initPopPlace() {
        placeView = LayoutInflater.from(SupplyAndDemandActivity.this).inflate(R.layout.popup_place, null);
        placePopWindow = new MyPopupWindow(placeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tagFlowLayout = (TagFlowLayout) placeView.findViewById(R.id.flowlayout);
        nowPlace = (TextView) placeView.findViewById(R.id.t_place);
        lnBack = (LinearLayout) placeView.findViewById(R.id.ln_back);
        popRv = (EasyRecyclerView) placeView.findViewById(R.id.recyclerView);
        View viewBottom = placeView.findViewById(R.id.v1);

        initHistroy();
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            }
        });
        // The place grid has four columns.
        popRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(SupplyAndDemandActivity.this, 1, 0xffdfdfdf);
        popRv.addItemDecoration(decoration);
        popRv.setAdapter(popPlaceAdapter = new RecyclerArrayAdapter<City>(SupplyAndDemandActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        // Top level: a "全部" entry at index 0, then the rows whose pid is "100000". addAll copies
        // them out of getProvice's shared buffer.
        provinceList.clear();
        provinceList.add(new City(null, "全部", "", ""));
        provinceList.addAll(getProvice("100000"));
        popPlaceAdapter.addAll(provinceList);
        popPlaceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 is the "全部" entry at every level. At level 1 it removes the place
                // filter. Any other province shows the back row, loads that province's cities and
                // moves to level 2. The filter, label and tab state change only when clickPosition
                // is 1, but a refetch always runs.
                if (deep == 1) {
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
                        placePopWindow.dismiss();
                    }
                } else if (deep == 2) {
                    // At level 2, "全部" filters by the whole province and adds it to the history.
                    // Any other city loads that city's counties and moves to level 3.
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
                        placePopWindow.dismiss();
                    }
                } else if (deep == 3) {
                    // At level 3 the filter is the picked county, or the city for "全部". deep stays
                    // 3, so the popup opens again on the same county list until the back row is
                    // used.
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
                    placePopWindow.dismiss();
                }
                // After every pick the label is rebuilt and the history is saved to Hawk.
                // initHistroy then reloads it, trims it to the last six names and rebuilds the
                // tags.
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
                Hawk.put("place", historyList);
                initHistroy();
            }
        });

        // The back row moves up one level. At level 3 it shows cityList again, which still holds
        // its own copy of the cities. At level 1 it clears the province and hides itself.
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void initHistroy() {
        // The current list is emptied and replaced by the stored one. Hawk returns null when
        // "place" has never been saved, and the null check below covers that case.
        if (historyList != null) {
            historyList.clear();
            historyList = Hawk.get("place");
        }
        // Keeps only the newest six. For example, eight stored names become subList(2, 8), which
        // is indexes 2 to 7.
        if (historyList != null && historyList.size() > 6) {
            historyList = historyList.subList(historyList.size() - 6, historyList.size());
        }
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // Tags are rebuilt only when there is history, so an empty list leaves the flow layout
        // unchanged.
        if (historyList != null && historyList.size() > 0) {
            history = new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(SupplyAndDemandActivity.this).inflate(R.layout.flowlayout_item,
                            tagFlowLayout, false);
                    view.setText(s);
                    return view;
                }
            };
            tagFlowLayout.setAdapter(history);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String historyPlace = "";
                    historyPlace = history.getItem(position);
                    if (clickPosition == 1) {
                        t1.setText(historyPlace);
                        fahuodi = historyPlace;
                        sort1.setSelected(false);
                    }
                    getData(true);
                    placePopWindow.dismiss();
                    return true;
                }
            });
        }
    }

    /**
     * Linear scan of the whole region table, collecting rows whose pid equals preId. It returns
     * the shared data list, which the next call clears. Callers copy the result with addAll, as in
     * cityList.addAll(getProvice(id)), before calling again.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the publish screen (request code 100) reloads the list from
        // page 1.
        if (requestCode == 100&&resultCode == RESULT_OK){
            getData(true);
        }
    }
}
