/*
 * Shows a paged list of supply listings and lets the user narrow it through a row of four tabs:
 * origin place, category, price order and quality filters. Each tab writes into shared filter
 * fields such as fahuodi, params_category_id, params_sub_category_id, params_sort and the
 * params_qu_* strings. getData reads those fields into one request map and loads page 1 again or
 * the next page. The place, category and quality tabs each open their own popup window under the
 * same divider view, and showPopup keeps at most one of them open at a time. Views must be bound
 * and the init methods run before any request callback touches an adapter.
 */
package com.torvomex.nongye.ui.supply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PubSupplyEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.home.CategoryListModel;
import com.torvomex.nongye.models.home.SupplyAndDemandModel;
import com.torvomex.nongye.models.supply.SearchQualityModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.cate.PopupCate1Holder;
import com.torvomex.nongye.viewholders.cate.PopupCate2Holder;
import com.torvomex.nongye.viewholders.home.PlaceHolder;
import com.torvomex.nongye.viewholders.home.SupplyAndDemandHolder;
import com.torvomex.nongye.viewholders.supply.PopupFiltersHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration;
import com.torvomex.nongye.widget.MyPopupWindow;
import com.orhanobut.hawk.Hawk;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * Fragment whose filter state lives in its fields, so it survives while the fragment instance
 * does. Every request it makes casts its context to BaseActivity to get the lifecycle subject, so
 * the host activity must be a BaseActivity.
 */
public class NewSupplyFragment extends Fragment {


    /**
     * The tabs map as follows: sort1 opens the place popup, sort2 the category popup, sort3
     * toggles price order, and sort4 opens the quality filter popup; their selected state marks
     * which one is active.
     */
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.sort3)
    LinearLayout sort3;
    @BindView(R.id.t_3)
    TextView t3;
    @BindView(R.id.sort4)
    LinearLayout sort4;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    private TagFlowLayout tagFlowLayout;
    private TextView nowPlace;
    private LinearLayout lnBack;
    private List<City> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<City> countyList = new ArrayList<>();
    private EasyRecyclerView popRv;
    TagAdapter<String> history = null;
    /**
     * Current level of the place picker: 1 lists provinces, 2 lists cities of chooseProvice, 3
     * lists counties of chooseCity. It is not reset after a pick, so reopening the popup shows the
     * level last left.
     */
    int deep = 1;
    /**
     * Which tab last opened a popup; place picks only change t1 and fahuodi while this is 1.
     */
    int clickPosition = 0;
    /**
     * Names picked at each place level; empty string means that level is not chosen, and nowPlace
     * shows all three joined by two spaces.
     */
    String chooseProvice = "";
    String chooseCity = "";
    String chooseCountry = "";
    /**
     * Recent place names, persisted under the Hawk key "place" and shown as tags; initHistroy
     * trims it to the last six.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Every region row from the City table, loaded once in initView; getProvice filters it by
     * parent id instead of querying again.
     */
    private List<City> cityDataList = new ArrayList<>();
    private RecyclerArrayAdapter<City> popPlaceAdapter;
    private MyPopupWindow placePopWindow;
    private View placeView;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Origin place name sent as city_name; null or empty means no place filter.
     */
    private String fahuodi = null;
    @BindView(R.id.img_price1)
    ImageView imgPrice1;
    @BindView(R.id.img_price2)
    ImageView imgPrice2;
    public String id_pro = "";
    private View contentView2, contentView3;
    private MyPopupWindow mPopupWindow2, mPopupWindow3;
    RecyclerArrayAdapter<CategoryListModel> adapter_pro;
    private List<CategoryListModel> ls_pro = new ArrayList<>();
    private String pub_type = "1";
    private EasyRecyclerView recyclerView_c1, recyclerView_c2;
    private RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    private RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;
    private List<CategoryModel> ls_cate = new ArrayList<>();
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();
    /**
     * First-level category tapped in the category popup, kept until a second-level item is tapped,
     * because only that second tap copies it into params_category_id.
     */
    private String cateid = null;
    private String catename = null;
    private RelativeLayout empty;
    private LinearLayout ln;
    private EasyRecyclerView recyclerView_p3;
    private RecyclerArrayAdapter<SearchQualityModel> adapter_p3;
    private FancyButton fancyButton1;
    private FancyButton fancyButton2;
    /**
     * Quality selections keyed by quality id, each value either a single value or "start-end". It
     * is static, so every instance of this fragment shares it; getParams turns it into the
     * params_qu_* strings.
     */
    public static Map<String, String> map_quality = new HashMap<>();
    /**
     * Comma-joined quality ids, lower bounds and upper bounds built by getParams; null when no
     * quality is selected.
     */
    private String params_qu_id;
    private String params_qu_start;
    private String params_qu_end;
    /**
     * Price order sent as price_sort: "0" at start, then "1" or "2" as sort3 toggles.
     */
    private String params_sort = "0";
    private String params_category_id;
    private String params_sub_category_id;

    private RecyclerArrayAdapter<SupplyAndDemandModel> adapter;
    private SupplyAndDemandHolder supplyAndDemandHolder;
    /**
     * Page index of the last request; getData sets or advances it before sending and steps it back
     * when a later page fails.
     */
    private int page;
    /**
     * Mirrors the items in adapter so a tapped position maps to a listing id; it must be cleared
     * and filled together with adapter.
     */
    private List<SupplyAndDemandModel> modelList = new ArrayList<>();
    private List<SearchQualityModel> ls_quality = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound before initView because the init methods use the bound views.
        // initPopup3 creates adapter_p3 before it fires its own quality request, and getData(true)
        // runs last to load page 1 with the empty filters.
        View view = inflater.inflate(R.layout.fragment_new_supply, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initPopPlace();
        initCate();
        initPopup3();
        getData(true);
        return view;
    }


    private String goodsStatus;
    private Intent intent;

    private void initView() {
        // The guard stops a second registration when the view is recreated, since unregistering
        // only happens in onDestroy while onCreateView can run again after onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Loads the whole region table synchronously on the calling thread.
        cityDataList = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60f));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40f));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // setAdapterWithProgress shows the list's progress view until items are added; the holder
        // is also kept in a field, so it refers to the most recently created row holder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<SupplyAndDemandModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                supplyAndDemandHolder = new SupplyAndDemandHolder(parent);
                return supplyAndDemandHolder;
            }
        });
        // Tapping the "no more" footer re-arms load-more, so the list can try the next page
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
        // Tapping the error footer shown by stopMore resumes load-more, which makes onLoadMore
        // retry the page getData stepped back to.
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
                // The refresh is posted with a delay, and the getView check skips it if the view
                // was destroyed in the meantime, since getData touches the adapter.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        // Each load-more calls getData(false), which moves page forward by one before the request;
        // for example, after page 2 has loaded the next request asks for pageIndex 3.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen only opens when CommonUtils.isContainer returns false for the
                // route. The position indexes modelList, so that list must hold the same items in
                // the same order as adapter.
                if (!CommonUtils.getInstance().isContainer(getContext(), "supply/supply_detail")) {
                    intent = new Intent(getContext(), SupplyDetailActivity.class);
                    intent.putExtra("id", modelList.get(position).getId());
                    intent.putExtra("page", "home");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Any posted PubSupplyEvent reloads the list from page 1 with the current filters.
     */
    @Subscribe
    public void event(PubSupplyEvent event) {
        getData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to pair with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort4, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                // clickPosition is set before the popup opens, because the place pick handlers
                // check it.
                clickPosition = 1;
                showPopup(1);
                break;
            case R.id.sort2:
                clickPosition = 2;
                showPopup(2);
                break;
            case R.id.sort3:
                // Price toggle: the first tap selects sort3 and sends "1", the next tap clears it
                // and sends "2", and so on. Either way page 1 is reloaded.
                imgPrice1.setVisibility(View.GONE);
                imgPrice2.setVisibility(View.VISIBLE);
                if (sort3.isSelected()) {
                    sort3.setSelected(false);
                    params_sort = "2";
                } else {
                    sort3.setSelected(true);
                    params_sort = "1";
                }
                getData(true);
                break;
            case R.id.sort4:
                clickPosition = 4;
                // The quality list is tied to a second-level category, so without one the popup
                // only shows its empty view. With one, the request fires first, showPopup(3) then
                // clears the old rows, and the response fills the new ones.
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
            case R.id.tv_publish:
                if (!CommonUtils.getInstance().isContainer(getContext(), "supply/supply_edit")) {
                    Intent intent = new Intent(getContext(), PublishSupplyActivity.class);
                    // Opens the publish screen for a result with request code 100, unless
                    // CommonUtils.isContainer reports the route.
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    private void initCate() {
        // Built once with a null parent; the full-screen window is reused on every open.
        contentView2 = LayoutInflater.from(getContext()).inflate(R.layout.popup_class, null);
        mPopupWindow2 = new MyPopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_c1 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        recyclerView_c2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView2);
        View v2 = contentView2.findViewById(R.id.v2);
        // v2 is the area outside the lists; tapping it closes the popup and clears the tab
        // highlight.
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            }
        });
        recyclerView_c1.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);//最后一条分割线是否显示
        recyclerView_c1.addItemDecoration(itemDecoration);
        // Left column of first-level categories; the right column, adapter_p_c2, shows the
        // children of the one tapped.
        recyclerView_c1.setAdapterWithProgress(adapter_p_c1 = new RecyclerArrayAdapter<CategoryModel>(getContext()) {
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
                // Id "0" is the "全部" entry that getDataCate puts first. Any other entry only fills
                // the right column with its own "全部" entry plus its children and remembers cateid
                // and catename; the list is not reloaded yet. Tapping "全部" drops both category
                // filters and reloads, and since the popup is open, showPopup(2) closes it.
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
                    map_quality.clear();
                    getParams();
                    getData(true);
                    showPopup(2);
                }
                // Runs for both branches, so tapping any first-level category also drops every
                // quality selection and sets the params_qu_* fields back to null.
                map_quality.clear();
                getParams();
            }
        });
        recyclerView_c2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_c2.setAdapterWithProgress(adapter_p_c2 = new RecyclerArrayAdapter<CategoryModel.NodeBean>(getContext()) {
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
                // In the right column, "0" means the whole first-level category: only category_id
                // is sent and t2 shows its name. Any other entry sends both ids and shows the
                // child's name.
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
        // On a new fragment ls_cate starts empty, so the categories are fetched. If the instance
        // outlives its view, the list already fetched is reused without a request.
        if (ls_cate.size() > 0) {
            adapter_p_c1.addAll(ls_cate);
        } else {
            getDataCate();
        }
    }

    private void getDataCate() {
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(getContext()) {

            @Override
            protected void _onNext(List<CategoryModel> ls) {
                // An empty response leaves the left column empty. Otherwise a "全部" entry with id
                // "0" and no children is put first, which the click handler above relies on.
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
                // A toast appears when there is no network or the error is not an ApiException; an
                // ApiException gets no toast here.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (!(e instanceof ApiException)) {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "category", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }


    private void getDataQuality() {
        // Unlike the category and list requests, this map is built with the token.
        Map<String, String> params = MapUtils.createMapWithToken();
        if (params_sub_category_id != null) {
            params.put("sub_category_id", params_sub_category_id);
        }
        Observable<HttpResult<List<SearchQualityModel>>> ob = Api.getDefault().categorySearchQuality(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SearchQualityModel>>(getContext()) {

            @Override
            protected void _onNext(List<SearchQualityModel> ls) {
                // Replaces the rows each time; with no sub_category_id the request is sent without
                // a category.
                ls_quality.clear();
                ls_quality.addAll(ls);
                adapter_p3.clear();
                adapter_p3.addAll(ls_quality);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On failure an empty list is added so the view leaves its progress state. The
                // only toast is for a missing network.
                adapter_p3.addAll(new ArrayList<SearchQualityModel>());
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                }
            }
        }, "categorySearchQuality", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, true, true, false);
    }

    private void initPopPlace() {
        // Place picker: recent-place tags above a four-column grid of regions, with lnBack to step
        // up a level.
        placeView = LayoutInflater.from(getContext()).inflate(R.layout.popup_place, null);
        placePopWindow = new MyPopupWindow(placeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tagFlowLayout = (TagFlowLayout) placeView.findViewById(R.id.flowlayout);
        nowPlace = (TextView) placeView.findViewById(R.id.t_place);
        lnBack = (LinearLayout) placeView.findViewById(R.id.ln_back);
        popRv = (EasyRecyclerView) placeView.findViewById(R.id.recyclerView);
        View viewBottom = placeView.findViewById(R.id.v1);
        // Loads the stored history before the grid is filled, so the tags are present on first
        // open.
        initHistroy();
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            }
        });
        popRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getContext(), 1, 0xFFDFDFDF);
        popRv.addItemDecoration(decoration);
        popRv.setAdapter(popPlaceAdapter = new RecyclerArrayAdapter<City>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        // The province list starts with a "全部" entry with a null id, then the children of parent
        // id "100000". Every level puts "全部" at index 0, so position 0 always means "everything at
        // this level".
        provinceList.clear();
        provinceList.add(new City(null, "全部", "", ""));
        provinceList.addAll(getProvice("100000"));
        popPlaceAdapter.addAll(provinceList);
        popPlaceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: at level 1, tapping a province lists its cities and sets deep to 2.
                // Tapping "全部" at level 2 then filters by the province name, while picking a city
                // lists its counties and sets deep to 3. At level 3, a county filters by the
                // county name and "全部" filters by the city name.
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
                        // "全部" at the top level clears the place filter when the place tab opened
                        // the popup.
                        if (clickPosition == 1) {
                            t1.setText("全部");
                            fahuodi = null;
                            sort1.setSelected(false);
                        }
                        getData(true);
                        dismissPopup(1);
                    }
                } else if (deep == 2) {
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
                        // Only places chosen below the top level enter the history, and a name
                        // already present is not added twice.
                        if (!historyList.contains(chooseProvice))
                            historyList.add(chooseProvice);
                        page = 1;
                        getData(true);
                        dismissPopup(1);
                    }
                } else if (deep == 3) {
                    if (position != 0) {
                        chooseCountry = countyList.get(position).getRegion_name();
                        if (clickPosition == 1)
                            fahuodi = chooseCountry;
                    } else {
                        if (clickPosition == 1) {
                            fahuodi = chooseCity;
                        }
                    }
                    if (clickPosition == 1) {
                        t1.setText(fahuodi);
                        if (!historyList.contains(fahuodi))
                            historyList.add(fahuodi);
                        sort1.setSelected(false);
                    }
                    getData(true);
                    dismissPopup(1);

                }
                // After any pick, the path line is refreshed and the history is saved, then
                // initHistroy reloads it from Hawk so the tags match what was stored.
                nowPlace.setText("" + chooseProvice + "  " + chooseCity + "  " + chooseCountry);
                Hawk.put("place", historyList);
                initHistroy();
            }
        });
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one level up: from 3 back to the city list, and from 2 back to provinces.
                // At 1 it clears the province and hides the back row, which the grid shows again
                // with the province list.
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
                nowPlace.setText("" + chooseProvice + "  " + chooseCity + "  " + chooseCountry);
            }
        });
    }

    private void initHistroy() {
        // The in-memory list is replaced by the stored one; Hawk.get gives null when nothing is
        // stored, which is handled below.
        if (historyList != null) {
            historyList.clear();
            historyList = (List) Hawk.get("place");
        }
        // Keeps only the six most recent names; for example, with 8 stored, positions 2 to 7
        // remain.
        if (historyList != null && historyList.size() > 6) {
            historyList = historyList.subList(historyList.size() - 6, historyList.size());
        }

        if (historyList == null) historyList = new ArrayList<>();
        // With no history, no tag adapter is set, so the tag area stays empty.
        if (historyList != null && historyList.size() > 0) {
            history = new TagAdapter<String>(historyList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flowlayout_item,
                            tagFlowLayout, false);
                    view.setText(s);
                    return view;
                }
            };
            tagFlowLayout.setAdapter(history);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tag applies the stored name directly as fahuodi, without changing deep or
                    // the grid.
                    String historyPlace = history.getItem(position);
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
     * true starts over at page 1, and false asks for the next page. Only non-empty filters are
     * added, so a cleared filter is left out of the request instead of being sent blank. The fixed
     * keys ask for 10 items per page of type "1" with is_self "0".
     */
    private void getData(boolean b) {
        if (b) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        if (!TextUtils.isEmpty(fahuodi)) {
            map.put("city_name", fahuodi);
            Log.d("flag", "getData: " + fahuodi);
        }
        if (params_category_id != null) {
            map.put("category_id", params_category_id);
        }
        if (params_sub_category_id != null) {
            map.put("sub_category_id", params_sub_category_id);
        }
        // The params_qu_* fields are null when no quality is selected and otherwise end with a
        // comma, so an empty string is skipped here too.
        if (params_qu_id != null && !params_qu_id.equals("")) {
            map.put("s_qtid", params_qu_id);
        }
        if (params_qu_start != null && !params_qu_start.equals("")) {
            map.put("s_min_value", params_qu_start);
        }
        if (params_qu_end != null && !params_qu_end.equals("")) {
            map.put("s_max_value", params_qu_end);
        }
        map.put("price_sort", params_sort);
        map.put("type", "1");
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("is_self", "0");
        Observable<HttpResult<List<SupplyAndDemandModel>>> ob = Api.getDefault().supplyAndDemand(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SupplyAndDemandModel>>(getContext()) {

            @Override
            protected void _onNext(List<SupplyAndDemandModel> ls) {
                // A first-page result replaces both lists together, keeping modelList positions
                // aligned with the adapter for the item click handler.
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
                // When the first page fails, the list is cleared and a toast shows the network
                // state or the error message. When a later page fails, page is stepped back so a
                // retry asks for the same page, and stopMore ends the load-more state.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!TextUtils.isEmpty(e.getMessage())) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    private void initPopup3() {
        // Quality filter popup: a list of quality rows plus two buttons, one that resets the
        // selections and one that applies them.
        contentView3 = LayoutInflater.from(getContext()).inflate(R.layout.popup_sx, null);
        mPopupWindow3 = new MyPopupWindow(contentView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_p3 = (EasyRecyclerView) contentView3.findViewById(R.id.recyclerView);
        fancyButton1 = (FancyButton) contentView3.findViewById(R.id.bt1);
        fancyButton2 = (FancyButton) contentView3.findViewById(R.id.bt2);
        // empty and ln are swapped by the sort4 click handler depending on whether a sub-category
        // is chosen.
        empty = (RelativeLayout) contentView3.findViewById(R.id.empty2);
        ln = (LinearLayout) contentView3.findViewById(R.id.ln);
        View v3 = contentView3.findViewById(R.id.v3);
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow3.dismiss();
                sort4.setSelected(false);
            }
        });

        // Reset only clears the selections and redraws the rows; the list is not reloaded until
        // the apply button is pressed.
        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map_quality.clear();
                adapter_p3.notifyDataSetChanged();
            }
        });
        // Apply: getParams turns the selections into request fields, then page 1 is reloaded and
        // the popup is closed.
        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParams();
                getData(true);
                dismissPopup(3);
            }
        });
        recyclerView_p3.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);//最后一条分割线是否显示
        recyclerView_p3.addItemDecoration(itemDecoration);
        recyclerView_p3.setAdapterWithProgress(adapter_p3 = new RecyclerArrayAdapter<SearchQualityModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupFiltersHolder(parent);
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
        // At startup params_sub_category_id is null, so this first request carries no
        // sub_category_id.
        getDataQuality();
    }

    /**
     * Example: entries "5"→"10-20" and "7"→"3" give ids "5,7,", starts "10,3," and ends "20,3,". A
     * value without "-" is used as both bounds, and only the first two parts of a split are read.
     * All three strings come from one loop, so their positions line up, though HashMap order
     * decides which id comes first. Each string keeps its trailing comma. An empty map sets all
     * three to null so getData leaves them out.
     */
    private void getParams() {
        if (map_quality.size() > 0) {
            params_qu_id = "";
            params_qu_start = "";
            params_qu_end = "";
            for (Map.Entry<String, String> entry : map_quality.entrySet()) {
                params_qu_id += entry.getKey() + ",";
                if (entry.getValue().split("-").length > 1) {
                    params_qu_start += entry.getValue().split("-")[0] + ",";
                    params_qu_end += entry.getValue().split("-")[1] + ",";
                } else {
                    params_qu_start += entry.getValue() + ",";
                    params_qu_end += entry.getValue() + ",";
                }
            }
        } else {
            params_qu_id = null;
            params_qu_start = null;
            params_qu_end = null;
        }
    }

    private List<City> data = new ArrayList<>();

    /**
     * Scans every region row for a matching parent id. The result is the shared field data, which
     * the next call clears, so callers copy it with addAll right away.
     */
    public List<City> getProvice(String preId) {
        data.clear();
        for (int i = 0; i < cityDataList.size(); i++) {
            // The parent id is compared as a string, so "" + preId turns a null id into the text
            // "null".
            if (cityDataList.get(i).getPid().equals("" + preId)) {
                data.add(cityDataList.get(i));
            }
        }
        return data;
    }


    /**
     * 弹出popup
     */
    private void showPopup(int i) {
        // Each case toggles its own window, then closes the other two and clears their tab
        // highlights, so at most one popup is open. Case 3 also empties the quality rows so stale
        // ones are not shown while a new request is pending.
        switch (i) {
            case 1:
                if (placePopWindow.isShowing()) {
                    placePopWindow.dismiss();
                    sort1.setSelected(false);
                } else {
                    placePopWindow.showAsDropDown(line);
                    sort1.setSelected(true);
                }
                mPopupWindow2.dismiss();
                mPopupWindow3.dismiss();
                sort2.setSelected(false);
                sort4.setSelected(false);
                break;
            case 2:
                if (mPopupWindow2.isShowing()) {
                    mPopupWindow2.dismiss();
                    sort2.setSelected(false);
                } else {
                    mPopupWindow2.showAsDropDown(line);
                    sort2.setSelected(true);
                }
                placePopWindow.dismiss();
                mPopupWindow3.dismiss();
                sort1.setSelected(false);
                sort4.setSelected(false);
                break;
            case 3:
                if (mPopupWindow3.isShowing()) {
                    mPopupWindow3.dismiss();
                    sort4.setSelected(false);
                } else {
                    mPopupWindow3.showAsDropDown(line);
                    sort4.setSelected(true);
                }
                placePopWindow.dismiss();
                mPopupWindow2.dismiss();
                sort1.setSelected(false);
                sort2.setSelected(false);
                adapter_p3.clear();
                break;
            default:
                break;
        }
    }


    /**
     * 关闭popup
     */
    private void dismissPopup(int i) {
        // Closes one popup and clears its tab highlight without touching the others or the
        // filters.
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
                sort4.setSelected(false);
                break;
            default:
                break;
        }
    }
}
