/*
 * Shows a paged list of supply-and-demand entries requested with type 2, filtered by a place
 * chosen in one dropdown popup and by a two-level category chosen in another. onCreateView binds
 * the views, builds the list and both popups, then loads page 1. Every filter change,
 * pull-to-refresh and PubDemandEvent calls getData(true), while scrolling to the end calls
 * getData(false). The place popup walks province, city and county rows from the local City table
 * and keeps recent picks in Hawk under the key "place". The category popup is filled from the
 * server and sets params_category_id and params_sub_category_id, which getData reads together with
 * fahuodi when it builds the request.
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
import com.torvomex.nongye.eventbus.PubDemandEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.home.SupplyAndDemandModel;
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
import com.torvomex.nongye.widget.DividerGridItemDecoration;
import com.torvomex.nongye.widget.MyPopupWindow;
import com.orhanobut.hawk.Hawk;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class NewDeamenFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private Intent intent;
    // 产地弹窗
    //区域选择弹窗参数
    private MyPopupWindow placePopWindow, mPopupWindow2;
    private View placeView, contentView2;
    private EasyRecyclerView popRv, recyclerView_c1, recyclerView_c2;
    private RecyclerArrayAdapter<City> popPlaceAdapter;
    private RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    private RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;
    /**
     * Rows shown at each depth of the place popup. Each list starts with a "全部" City at index 0,
     * so a click on position 0 means "all of the level above", and other positions index the list
     * that matches the current deep.
     */
    private List<City> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<City> countyList = new ArrayList<>();
    private LinearLayout lnBack;
    private TextView nowPlace;
    private TagFlowLayout tagFlowLayout;
    TagAdapter<String> history = null;
    /**
     * Current level of the place popup: 1 shows provinces, 2 shows the cities of chooseProvice, 3
     * shows the counties of chooseCity. It is not reset when the popup closes, so the popup
     * reopens at the level last shown.
     */
    int deep = 1;
    /**
     * Set to 1 or 2 by the sort buttons before a popup opens; the place handlers change fahuodi
     * and t1 only when it is 1.
     */
    int clickPosition = 0;
    /**
     * Names picked so far in the place popup, joined into the nowPlace label; the back button
     * clears the name of the level it leaves.
     */
    String chooseProvice = "";
    String chooseCity = "";
    String chooseCountry = "";
    /**
     * Recent place names, saved with Hawk and reloaded by initHistroy, which keeps only the last
     * six.
     */
    private List<String> historyList = new ArrayList<>();
    //数据
    private List<City> cityDataList = new ArrayList<>();
    /**
     * Mirrors the adapter's rows so item clicks can read an entry id by position. Both are cleared
     * together on page 1 and appended together afterwards, which keeps positions aligned.
     */
    private List<SupplyAndDemandModel> modelList = new ArrayList<>();

    /**
     * Page index last requested; set to 1 by every refresh.
     */
    private int page;
    private RecyclerArrayAdapter<SupplyAndDemandModel> adapter;
    private SupplyAndDemandHolder supplyAndDemandHolder;
    /**
     * Place name sent as city_name; null or empty sends no place filter.
     */
    private String fahuodi = null, goodsStatus;
    /**
     * First-level categories with a "全部" entry of id "0" at index 0. The field outlives a
     * destroyed view, so initCate can reuse it without a new request.
     */
    private List<CategoryModel> ls_cate = new ArrayList<>();
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();
    //二级选中后临时名称
    private String cateid = null, catename = null;

    //需要传参数
    private String params_category_id, params_sub_category_id;
    private String params_sort = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_deamen, container, false);
        // Binding must come first: initView, initCate and initPopPlace all use bound views, and
        // getData needs the adapter that initView creates.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initCate();
        initPopPlace();
        getData(true);
        return view;
    }

    /**
     * Shared buffer returned by getProvice; each call clears and refills it.
     */
    private List<City> data = new ArrayList<>();

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cityDataList = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A pull of 60dp triggers a refresh, and the spinner ends 40dp from the top.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<SupplyAndDemandModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                supplyAndDemandHolder = new SupplyAndDemandHolder(parent);
                return supplyAndDemandHolder;
            }
        });
        // resumeMore on click lets the footer ask for more again, and the load-more listener
        // fires again after it.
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
                // After a failed load-more, getData has already stepped page back, so tapping the
                // error footer retries that same page.
                adapter.resumeMore();
            }
        });

        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh is posted with an 800 ms delay, and the getView check drops it when
                // the fragment's view has been destroyed in the meantime.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);

            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same guard, with a 500 ms delay. getData(false) raises page before sending, for
                // example from 2 to 3.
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
                // Opens the detail screen only when CommonUtils.isContainer returns false for this
                // key. The id comes from modelList at the clicked position, which matches the
                // adapter because both are filled in the same order.
                if (!CommonUtils.getInstance().isContainer(getContext(), "supply/purchase_detail")) {
                    intent = new Intent(getContext(), DemandDetailActivity.class);
                    intent.putExtra("id", modelList.get(position).getId());
                    intent.putExtra("page", "home");
                    startActivity(intent);
                }
            }
        });
    }


    @Subscribe
    public void event(PubDemandEvent event) {
        // A published-demand event reloads from page 1 so the new entry can appear.
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound views must not be used after this, which is
        // why the delayed runnables check getView first.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EventBus registration made in initView is released here in onDestroy, not in
        // onDestroyView. Because initView runs in every onCreateView, it registers only when not
        // already registered.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.sort1, R.id.sort2, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                // clickPosition must be set before the popup opens, because the place and history
                // handlers read it.
                clickPosition = 1;
                showPopup(1);
                break;
            case R.id.sort2:
                clickPosition = 2;
                showPopup(2);
                break;
            case R.id.tv_publish:
                // Starts the publish screen with type "deamen" and request code 100, again only
                // when isContainer returns false for its key.
                if (!CommonUtils.getInstance().isContainer(getContext(), "supply/purchase_edit")) {
                    Intent intent = new Intent(getContext(), PublishSupplyActivity.class);
                    intent.putExtra("type", "deamen");
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    //显示区域选择数据
    private void initPopPlace() {

        // Full-screen popup, shown below viewLine by showPopup. The area under its content works
        // as a mask that closes it.
        placeView = LayoutInflater.from(getContext()).inflate(R.layout.popup_place, null);
        placePopWindow = new MyPopupWindow(placeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tagFlowLayout = (TagFlowLayout) placeView.findViewById(R.id.flowlayout);
        nowPlace = (TextView) placeView.findViewById(R.id.t_place);
        lnBack = (LinearLayout) placeView.findViewById(R.id.ln_back);
        popRv = (EasyRecyclerView) placeView.findViewById(R.id.recyclerView);
        View viewBottom = placeView.findViewById(R.id.v1);

        //历史
        initHistroy();

        //历史产地以下蒙版区域
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placePopWindow.dismiss();
                sort1.setSelected(false);
            }
        });


        // Place names are laid out four per row.
        popRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getContext(), 1, 0xffdfdfdf);
        popRv.addItemDecoration(decoration);


        popRv.setAdapter(popPlaceAdapter = new RecyclerArrayAdapter<City>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });

        // Top-level rows are those whose pid is "100000". The list is cleared first so a rebuilt
        // view does not add them twice, and the "全部" row goes to index 0.
        provinceList.clear();
        provinceList.add(new City(null, "全部", "", ""));
        provinceList.addAll(getProvice("100000"));

        popPlaceAdapter.addAll(provinceList);

        // The result depends on deep and position. Position 0 ends the choice with the level
        // above: no place at depth 1, the province at depth 2, the city at depth 3. Any other row
        // drills down one level, except at depth 3, where the county itself is chosen. Ending a
        // choice reloads page 1 and closes the popup.
        popPlaceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (deep == 1) {
                    if (position != 0) {
                        lnBack.setVisibility(View.VISIBLE);
                        chooseProvice = provinceList.get(position).getRegion_name();
                        cityList.clear();
                        cityList.add(new City(null, "全部", "", ""));
                        // getProvice returns its shared buffer, so it is copied into cityList here
                        // before the next lookup clears it.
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
                        // Clearing the place filter: a null fahuodi makes getData send no
                        // city_name.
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


                        // Only new names are added, so picking the same province twice keeps one
                        // history entry.
                        if (!historyList.contains(chooseProvice)) {
                            historyList.add(chooseProvice);
                        }
                        getData(true);
                        dismissPopup(1);
                    }
                } else if (deep == 3) {
                    if (position != 0) {
                        // Example: province A, city B, county C gives fahuodi C, while the "全部"
                        // row at this level gives B instead.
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
                // Runs on every click, drill-downs included. Hawk is rewritten and the tags are
                // rebuilt so a newly added name shows at once.
                nowPlace.setText(chooseProvice + "  " + chooseCity + "  " + chooseCountry);
                Hawk.put("place", historyList);
                initHistroy();
            }
        });
        // Back steps up one level and clears the name of the level it leaves. It hides itself on
        // return to provinces, and at depth 1 neither branch runs.
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (deep == 2) {
                    chooseCity = "";
                    deep = 1;
                    lnBack.setVisibility(View.GONE);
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

    //初始化历史记录
    private void initHistroy() {


        // The in-memory list is replaced with what Hawk stored. A null result, when nothing was
        // saved, becomes an empty list below.
        if (historyList != null) {
            historyList.clear();
            historyList = (List<String>) Hawk.get("place");
        }

        if (historyList != null && historyList.size() > 6) {
            // Keeps the six most recent entries: with 8 stored, subList(2, 8) keeps indices 2 to
            // 7.
            historyList = historyList.subList(historyList.size() - 6, historyList.size());
        }

        if (historyList == null) {
            historyList = new ArrayList<>();
        }

        // With an empty history the flow layout is left untouched.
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
                    // A history tag applies that name as the place filter directly, without
                    // changing deep or the chosen names, then reloads page 1.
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
     * Returns the City rows whose pid equals preId, found by a linear scan of cityDataList. The
     * result is the shared data list, so the next call overwrites it.
     */
    public List<City> getProvice(String preId) {
        data.clear();
        for (int i = 0; i < cityDataList.size(); i++) {
            // Concatenating with "" means a null preId is compared as the text "null" rather than
            // throwing.
            if (cityDataList.get(i).getPid().equals("" + preId)) {
                data.add(cityDataList.get(i));
            }
        }
        return data;
    }

    private void getData(boolean refresh) {

        // A refresh restarts at page 1. Load-more advances the page before the request is sent, and
        // a failed load-more steps it back so the same page is asked for again.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> map = MapUtils.createMap();


        // TextUtils.isEmpty covers both null and "", so either one leaves the place filter out.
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


        // Fixed values sent with every request, alongside pageIndex from the counter above.
        map.put("type", "2");
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("is_self", "0");


        Observable<HttpResult<List<SupplyAndDemandModel>>> ob = Api.getDefault().supplyAndDemand(map);
        // The request is tied to the host's lifecycleSubject with the DESTROY event. The cast
        // means the fragment must be hosted by a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SupplyAndDemandModel>>(getContext()) {
            @Override
            protected void _onNext(List<SupplyAndDemandModel> ls) {
                // Page 1 replaces the list, and later pages append to it. Example: a refresh shows
                // the first batch, then a load-more adds the next batch to both modelList and the
                // adapter in the same order.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();//取消弹窗风火轮

                // On page 1 the list is emptied and the toast asks the user to check the network
                // when none is available. On later pages stopMore ends the loading footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {

                    page--;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).
                lifecycleSubject, false, false, false);

    }

    //品种弹窗
    private void initCate() {

        contentView2 = LayoutInflater.from(getContext()).inflate(R.layout.popup_class, null);
        mPopupWindow2 = new MyPopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        recyclerView_c1 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        recyclerView_c2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView2);
        View v2 = contentView2.findViewById(R.id.v2);

        //二级分类以下品种弹窗蒙层
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
            }
        });


        // 设置弹窗内容的view
        recyclerView_c1.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dividers of height 2 with no side padding separate the first-level rows, with none after
        // the last row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_c1.addItemDecoration(itemDecoration);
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
                // A real first-level category only fills the second list, with a "全部" node of id
                // "0" first, and keeps its id and name in cateid and catename. Nothing is
                // requested until a second-level row is picked.
                if (!ls_cate.get(position).getCategory_id().equals("0")) {
                    ls_cate2.clear();
                    ls_cate2.add(new CategoryModel.NodeBean("0", "全部"));
                    ls_cate2.addAll(ls_cate.get(position).getNode());
                    adapter_p_c2.clear();
                    adapter_p_c2.addAll(ls_cate2);
                    cateid = ls_cate.get(position).getCategory_id();
                    catename = ls_cate.get(position).getCategory_name();
                } else {
                    // The "全部" category (id "0") clears both category filters. The popup is open
                    // at this point, so showPopup(2) toggles it closed and unselects sort2.
                    params_category_id = null;
                    params_sub_category_id = null;
                    t2.setText("全部");


                    getData(true);
                    showPopup(2);
                }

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
                // A real node filters by both ids. The "全部" node filters by the first-level
                // category alone and labels t2 with that category's name.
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
        // A rebuilt view reuses the categories already loaded and skips the request.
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
                //拼接全部
                if (ls.size() > 0) {
                    ls_cate.clear();
                    ls_cate.add(new CategoryModel("0", "全部", new ArrayList<CategoryModel.NodeBean>()));
                    ls_cate.addAll(ls);
                    adapter_p_c1.addAll(ls_cate);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();//取消弹窗风火轮
                e.printStackTrace();
                // The toast is chosen in this order: no network, then the server's message for an
                // ApiException, then a generic failure text.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances()))
                    ToastUtils.getInstance().toastShow("请检查网络");
                else {
                    if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                }
            }
        }, "category", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).
                lifecycleSubject, true, true, false);
    }

    /**
     * Toggles the requested popup and closes the other one, so the two dropdowns are not left open
     * together. Each sort button's selected state follows its popup.
     */
    private void showPopup(int popupType) {//1.产地2.品种
        switch (popupType) {
            case 1:
                if (placePopWindow.isShowing()) {
                    placePopWindow.dismiss();
                    sort1.setSelected(false);
                } else {

                    placePopWindow.showAsDropDown(viewLine);
                    sort1.setSelected(true);
                }
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
                break;
            case 2:

                if (mPopupWindow2.isShowing()) {
                    mPopupWindow2.dismiss();
                    sort2.setSelected(false);
                } else {

                    mPopupWindow2.showAsDropDown(viewLine);
                    sort2.setSelected(true);
                }
                placePopWindow.dismiss();
                sort1.setSelected(false);
                break;
            default:
                break;

        }
    }

    /**
     * Closes only the given popup and clears its button's selection. Unlike showPopup, it never
     * opens anything and leaves the other popup alone.
     */
    private void dismissPopup(int popupType) {
        switch (popupType) {
            case 1:
                placePopWindow.dismiss();
                sort1.setSelected(false);
                break;
            case 2:
                mPopupWindow2.dismiss();
                sort2.setSelected(false);
                break;
            default:
                break;
        }
    }
}
