/*
 * Shows a pull-to-refresh, paged list of supply entries from the index API and lets the user
 * narrow it by place, category, price order and quality ranges. Each filter lives in a params_*
 * field. A choice sets its fields and calls getData(true), which builds the request from all of
 * them and replaces the list. Three drop-down popups are built once, on the first window focus
 * change: a place picker with a saved history, a two-level category picker and a quality filter.
 * showPopup keeps at most one of them open. Tapping a row opens the detail screen and records the
 * view in the local database.
 */
package com.torvomex.nongye.ui.home.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.County;
import com.torvomex.nongye.greendao.Place;
import com.torvomex.nongye.greendao.Province;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.model.HistoryKeywordModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.models.supply.SearchQualityModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.search.SearchActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.FindSupplyHolder;
import com.torvomex.nongye.viewholder.PlaceHolder;
import com.torvomex.nongye.viewholder.PopupCate1Holder;
import com.torvomex.nongye.viewholder.PopupCate2Holder;
import com.torvomex.nongye.viewholder.PopupFiltersHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration2;
import com.torvomex.nongye.widget.MyPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 找供应
 */

public class FindSupplyActivity extends BaseActivity {
    /**
     * Anchor view: showPopup drops every popup down from it.
     */
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_right_text)
    TextView tv_right_text;
    @BindView(R.id.sort1)
    LinearLayout ln_sort1;
    @BindView(R.id.sort2)
    LinearLayout ln_sort2;
    @BindView(R.id.sort3)
    LinearLayout ln_sort3;
    @BindView(R.id.sort4)
    LinearLayout ln_sort4;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Rows of the main list. The item click reads entries from ls_supply by the same position, so
     * both must hold the same entries in the same order.
     */
    private RecyclerArrayAdapter<IndexModel> adapter;
    @BindView(R.id.img_price1)
    ImageView img_price1;
    @BindView(R.id.img_price2)
    ImageView img_price2;
    @BindView(R.id.t_cate)
    TextView tv_cate;
    @BindView(R.id.t_place)
    TextView tv_place_2;

    /**
     * Mirrors the adapter rows one for one. getData clears and fills it in the same steps as the
     * adapter, so a row's position also indexes this list.
     */
    private List<IndexModel> ls_supply = new ArrayList<>();

    /**
     * 1-based page index sent as pageIndex. It is reset to 1 on refresh, raised by one for
     * load-more, and stepped back by one when a load-more fails.
     */
    private int page = 1;

    /**
     * 价格排序
     */
    private String params_sort = "0";
    /**
     * Name of the chosen province, city or county, sent as city_name. Null means no place filter,
     * which is what the "全部" entry at the province level sets.
     */
    private String params_city;
    /**
     * 筛选
     */
    private String params_qu_id = null;
    /**
     * These three are comma-joined lists built together by getParams_2 from map_quality, so their
     * entries line up by position. Null or empty leaves the matching key out of the request.
     */
    private String params_qu_start = null;
    private String params_qu_end = null;

    /**
     * Chosen quality filters, keyed by quality id, with a value that is either a single number or
     * a "min-max" pair. Being static, it outlives this activity instance. getParams_2 reads it,
     * and the filter reset button and every top-level category click clear it.
     */
    public static Map<String, String> map_quality = new HashMap<>();
    /**
     * Category pair sent with the list and quality requests. Both are null for "全部". The sub id is
     * null when only a top category is chosen, and sort4 checks it before fetching quality
     * filters.
     */
    private String params_category_id;
    private String params_sub_category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findsupply);
        ButterKnife.bind(this);
        //状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Sets up the list and issues the first refresh. The popups and their views (empty, ln,
        // the popup adapters) only exist after the focus change, so code reached from taps relies
        // on that having happened.
        initData();
    }

    /**
     * All three popups are built on the first focus change only, so their views and listeners
     * are created once; the category list is kept in ls_cate so it is not fetched again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //初始化popup
        if (mPopupWindow1 == null) {
            initPopup1();
            initPopup2();
            initPopup3();
        }
    }

    /**
     * Wires the main list: refresh colours and trigger distance, the divider, the row holder,
     * footers for loading, no-more and error states, delayed refresh and load-more callbacks, and
     * the row click that opens details and counts views.
     */
    @Override
    protected void initData() {
        //设置刷新颜色

        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        //更改向下拉动距离
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        // The refresh spinner travels from offset 0 down to 40dp. The pull needed to trigger a
        // refresh is 60dp.
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分隔线
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_line_light),  1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<IndexModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindSupplyHolder(parent);
            }
        });
        // Tapping the no-more footer, or showing or tapping the error footer, puts the adapter
        // back into load-more mode, so the user can keep paging after an empty or failed page.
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
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs 800 ms later through the list's handler. getData(true) resets
                // page to 1 and replaces all rows.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
                // Load-more waits 500 ms, then getData(false) asks for the next page. A failure
                // there steps page back so the same page is requested again.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The detail screen gets the supply id and type 0.
                Intent intent = new Intent(FindSupplyActivity.this, FindSupplyDetailActivity.class);
                intent.putExtra("id", ls_supply.get(position).getSupply_id());
                intent.putExtra("type", 0);
                startActivity(intent);


                //点击数据缓存
                QueryUtils.supply_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                QueryUtils.supply_addcheck.setParameter(1, ls_supply.get(position).getSupply_id());

                // A match gets its count raised by one and is updated. Otherwise a new row copies
                // the listing's fields with a count of 1.
                if (QueryUtils.supply_addcheck.list().size() > 0) {
                    //判断有无相同信息
                    IndexModel index1 = QueryUtils.supply_addcheck.list().get(0);
                    index1.setCount(index1.getCount() + 1);
                    MyApplication.getInstances().getDaoSession().getIndexModelDao().update(index1);
                } else {
                    // The time field passed before the count is Long.parseLong of FormatTime(2),
                    // so that string must be all digits or this tap throws NumberFormatException.
                    IndexModel index2 = new IndexModel(null, ls_supply.get(position).getSupply_id(),
                            ls_supply.get(position).getUser_id(),
                            ls_supply.get(position).getTypeid2(), ls_supply.get(position).getMass(),
                            ls_supply.get(position).getP_type(), ls_supply.get(position).getMass_type(),
                            ls_supply.get(position).getCity(), ls_supply.get(position).getCreate_time(),
                            ls_supply.get(position).getPrice(),
                            ls_supply.get(position).getCategory_name(),
                            ls_supply.get(position).getSupplier(),
                            ls_supply.get(position).getPro_address(),
                            ls_supply.get(position).getRegion_id(),
                            ls_supply.get(position).getProvince(),
                            ls_supply.get(position).getDistract(),
                            System.currentTimeMillis(), Long.parseLong(GetTime.getInstance().FormatTime(2)), 1);

                    MyApplication.getInstances().getDaoSession().getIndexModelDao().insert(index2);
                }

            }
        });
        // First load of page 1, made with no filters set: params_sort is "0", and the city,
        // category and quality fields are null.
        getData(true);
    }

    /**
     * Handles the title bar buttons and the four filter tabs. The first, second and fourth tabs
     * toggle popups; the third toggles price order.
     */
    @OnClick({R.id.title_back, R.id.title_right, R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                Intent intent_search = new Intent(this, SearchActivity.class);
                intent_search.putExtra("type", 2);
                startActivity(intent_search);
                break;
            case R.id.sort1:
                // Reloads the saved history before showing the place popup, so places added by
                // addHis appear, trimmed to the last six.
                refreshHis();
                showPopup(1);
                break;
            case R.id.sort2:
                showPopup(2);
                break;
            case R.id.sort3:
                // The first tap selects the tab and sends price_sort "1". The next tap deselects
                // it and sends "2", and taps keep alternating. The default "0" is only sent until
                // the first tap.
                img_price1.setVisibility(View.GONE);
                img_price2.setVisibility(View.VISIBLE);
                if (ln_sort3.isSelected()) {
                    ln_sort3.setSelected(false);
                    params_sort = "2";
                } else {
                    ln_sort3.setSelected(true);
                    params_sort = "1";
                }
                getData(true);
                break;
            case R.id.sort4:
                // Quality filters are fetched only once a subcategory is chosen. Without one, the
                // popup opens showing the empty view and hides the filter list.
                if (params_sub_category_id != null) {
                    //未选择分类不做请求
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


    /**
     * Builds the request from the user id and every non-null filter, then fetches one page of 10.
     * On success, a refresh replaces the rows and a load-more appends them. The final false
     * arguments and the "index" key go to HttpUtil as they stand.
     */
    private void getData(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // user_id is sent only when a user id is stored.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        //城市
        if (params_city != null) {
            params.put("city_name", params_city);
        }
        //分类
        if (params_category_id != null) {
            params.put("category_id", params_category_id);
        }
        if (params_sub_category_id != null) {
            params.put("sub_category_id", params_sub_category_id);
        }

        // Quality keys are skipped when null or empty. getParams_2 sets all three to null once
        // map_quality is empty.
        if (params_qu_id != null && !params_qu_id.equals("")) {
            params.put("s_qtid", params_qu_id);//质量id
        }
        if (params_qu_start != null && !params_qu_start.equals("")) {
            params.put("s_min_value", params_qu_start);//起始
        }
        if (params_qu_end != null && !params_qu_end.equals("")) {
            params.put("s_max_value", params_qu_end);//结束
        }
        // price_sort is always sent, "0" until the price tab is tapped. The page size is fixed at
        // 10.
        params.put("price_sort", params_sort);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "10");
        Log.e("list测试1", params_qu_id != null ? params_qu_id : "1暂无");
        Log.e("list测试2", params_qu_start != null ? params_qu_start : "2暂无");
        Log.e("list测试3", params_qu_end != null ? params_qu_end : "3暂无");
        Observable<HttpResult<List<IndexModel>>> ob = Api.getDefault().index(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IndexModel>>(this) {
            @Override
            protected void _onNext(List<IndexModel> ls) {
                // On refresh the old rows are dropped from both the adapter and ls_supply before
                // the new page is added, keeping the two lists in step.
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                }
                adapter.addAll(ls);
                ls_supply.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("findsupply", String.valueOf(e.getMessage()));
                // Only a failed refresh empties the list and shows a toast; a failed load-more
                // steps page back, stops the footer and keeps the rows already shown.
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // Example: the request for page 3 fails, page goes back to 2, and the next
                    // load-more asks for 3 again. stopMore ends the footer's loading state.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }


    /**
     * popup处理
     ****************************************************************************************************************************************************
     */
    private View contentView1, contentView2, contentView3, contentView4;
    /**
     * One popup each for place, category and quality filters. All are created in
     * onWindowFocusChanged, and each covers the screen below the anchor line.
     */
    private MyPopupWindow mPopupWindow1, mPopupWindow2, mPopupWindow3;
    private EasyRecyclerView easyRecyclerView;
    private LinearLayout ln, ln_return;
    private TextView tv_place;
    private TagFlowLayout flowlayout;
    private TagAdapter<String> adapter_his;
    private RecyclerArrayAdapter<Place> adapter_place;

    private EasyRecyclerView recyclerView_c1, recyclerView_c2, recyclerView_p3;
    private RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    private RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;
    private RecyclerArrayAdapter<SearchQualityModel> adapter_p3;

    private FancyButton fancyButton1, fancyButton2;
    private RelativeLayout empty;
    private int tag_popup = 0;
    /**********************************************************************************************************************************************************************************************************/
    private String str_place = "";
    /**
     * Names of the chosen province, city and county. They are joined with spaces into the
     * breadcrumb tv_place, and the back button clears the deepest one.
     */
    private String str_p = "";
    private String str_p2 = "";
    private String str_p3 = "";
    private List<String> ls_history = new ArrayList<>();
    private List<Province> ls_province = new ArrayList<>();
    private List<City> ls_city = new ArrayList<>();
    private List<County> ls_county = new ArrayList<>();


    /**
     * Current level of the place grid: 1 provinces, 2 cities, 3 counties. It is not reset when the
     * popup closes, so reopening shows the level last used.
     */
    private int deep = 1;

    /**
     * 地区popup
     **********************************************************************************************************************************************************
     */
    private void initPopup1() {
        // Builds the place popup. It has a flow of history tags, a 4-column grid walked province,
        // then city, then county, and a back row. Picking an entry either goes one level deeper or
        // sets params_city, saves it to history, refreshes and closes.
        contentView1 = LayoutInflater.from(this).inflate(R.layout.popup_place, null);

        mPopupWindow1 = new MyPopupWindow(contentView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flowlayout = (TagFlowLayout) contentView1.findViewById(R.id.flowlayout);
        easyRecyclerView = (EasyRecyclerView) contentView1.findViewById(R.id.recyclerView);
        ln_return = (LinearLayout) contentView1.findViewById(R.id.ln_back);
        tv_place = (TextView) contentView1.findViewById(R.id.t_place);
        // Tapping the dimmed area outside the content closes the popup and clears the tab's
        // selected state.
        View maskView1 = (View) contentView1.findViewById(R.id.v1);
        maskView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow1.dismiss();
                ln_sort1.setSelected(false);
            }
        });

        /**
         * 历史记录
         */
        adapter_his = new TagAdapter<String>(ls_history) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(FindSupplyActivity.this).inflate(R.layout.flow_item3,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }

            // Returns false, so no history tag starts selected. A tap is handled by onTagClick
            // instead.
            @Override
            public boolean setSelected(int position, String s) {


                return false;

            }
        };
        flowlayout.setAdapter(adapter_his);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tap applies the saved name as the city filter directly. It is not
                // passed to addHis, so the history is not rewritten.
                params_city = ls_history.get(position);
                tv_place_2.setText(params_city);
                isHisClick = true;
                getData(true);
                dismissPopup(1);
                return true;
            }

        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        refreshHis();

        easyRecyclerView = (EasyRecyclerView) contentView1.findViewById(R.id.recyclerView);
        // Four columns, filled vertically. The same adapter_place is refilled with provinces,
        // cities or counties as deep changes.
        easyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration2 dividerDecoration = new DividerGridItemDecoration2(this, 1, -2105377);
        easyRecyclerView.addItemDecoration(dividerDecoration);
        //设置自定义分隔线

        easyRecyclerView.setAdapter(adapter_place = new RecyclerArrayAdapter<Place>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });

        adapter_place.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // At the province level, "全部" (id "0") clears the place filter and closes. Any
                // other province loads its cities and moves to level 2 without querying the list
                // yet.
                if (deep == 1) {
                    if (!ls_province.get(position).getId().equals("0")) {
                        ln_return.setVisibility(View.VISIBLE);
                        str_p = ls_province.get(position).getName();
                        QueryUtils.city.setParameter(0, ls_province.get(position).getId());
                        ls_city.clear();
                        // "全部" goes first with both ids "0"; the level 2 check on getPlaceId
                        // matches that.
                        ls_city.add(new City("0", "0", "全部"));
                        ls_city.addAll(QueryUtils.city.list());
                        adapter_place.clear();
                        adapter_place.addAll(ls_city);
                        deep = 2;
                    } else {
                        params_city = null;
                        tv_place_2.setText("全部");
                        getData(true);
                        dismissPopup(1);
                    }
                } else if (deep == 2) {
                    try {
                        // Any exception in this branch is caught and printed, so the grid stays at
                        // level 2 instead of the tap ending the activity.
                        if (!ls_city.get(position).getPlaceId().equals("0")) {
                            str_p2 = ls_city.get(position).getName();
                            QueryUtils.county.setParameter(0, ls_city.get(position).getId());
                            ls_county.clear();
                            ls_county.add(new County("0", "0", "全部"));
                            ls_county.addAll(QueryUtils.county.list());
                            adapter_place.clear();
                            adapter_place.addAll(ls_county);
                            deep = 3;
                        } else {
                            // Picking "全部" among cities filters by the province name, saves it to
                            // history and closes.
                            params_city = str_p;
                            tv_place_2.setText(str_p);
                            addHis(params_city);
                            getData(true);
                            dismissPopup(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (deep == 3) {
                    // At the county level, a county filters by its own name. "全部" falls back to
                    // the chosen city's name. Both are saved to history.
                    if (!ls_county.get(position).getId().equals("0")) {
                        str_p3 = ls_county.get(position).getName();
                        params_city = str_p3;
                    } else {
                        params_city = str_p2;
                    }
                    tv_place_2.setText(params_city);
                    addHis(params_city);
                    getData(true);
                    dismissPopup(1);
                }
                // Refreshes the breadcrumb after each tap. Example: province A, then city B gives
                // "A B " with a trailing space, because str_p3 is still empty.
                tv_place.setText(str_p + " " + str_p2 + " " + str_p3);
            }
        });

        ln_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back steps up one level. From level 2 it hides the back row, clears the city
                // name and shows provinces again. From level 3 it clears the county name and shows
                // the cached cities.
                if (deep == 2) {
                    str_p2 = "";
                    deep = 1;
                    ln_return.setVisibility(View.GONE);
                    adapter_place.clear();
                    adapter_place.addAll(ls_province);
                } else if (deep == 3) {
                    str_p3 = "";
                    deep = 2;
                    adapter_place.clear();
                    adapter_place.addAll(ls_city);
                }

                tv_place.setText(str_p + " " + str_p2 + " " + str_p3);
            }
        });


       /*
       省
       */
        ls_province.clear();
        deep = 1;
        ls_province.add(new Province("0", "全部"));
        // Provinces are the rows returned by the city query run with parent "100000", wrapped as
        // Province(region id, name) after a leading "全部" with id "0".
        QueryUtils.city.setParameter(0, "100000");
        for (City city : QueryUtils.city.list()) ls_province.add(new Province(city.getRegion_id(), city.getName()));
        adapter_place.addAll(ls_province);
    }


    /**
     * 刷新历史记录
     */
    private void refreshHis() {
        // Reloads the history from the "his_supply" preference, or leaves it empty when nothing is
        // saved, and keeps at most six entries.
        ls_history.clear();
        if (SharedPreferenceUtils.getInstance().get("his_supply") != null) {
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_supply")).getLs());
        }
        if (ls_history.size() > 6) {

            // Drops entries from the front until six remain. i-- and i++ cancel out, so index 0 is
            // removed each pass. Example: 8 entries lose the two oldest, and the last six added by
            // addHis remain.
            for (int i = 0, len = ls_history.size(); len - 6 > 0; len--) {
                ls_history.remove(i);
                i--;
                i++;
            }
        }
        adapter_his.notifyDataChanged();
    }

    boolean tag_his = true;

    /**
     * 添加历史记录
     *
     * @param keyword
     */
    private void addHis(String keyword) {
        // A name already in the list sets tag_his false, so it is not stored twice. tag_his is set
        // back to true at the end for the next call.
        for (int i = 0; i < ls_history.size(); i++) {
            if (ls_history.get(i).equals(keyword)) {
                tag_his = false;
                break;
            }
        }
        // A new name is appended at the end, and the whole current list is saved under
        // "his_supply". refreshHis trims it to the newest six the next time it is read.
        if (tag_his) {
            ls_history.add(keyword);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his", ls_history);
            SharedPreferenceUtils.getInstance().save("his_supply", historyKeywordModel);
        }
        tag_his = true;
    }


    private boolean isHisClick = false;//判断是否是点击历史记录过来的

    /**
     * popup2
     * *********************************************************************************************
     */

    private List<CategoryModel> ls_cate = new ArrayList<>();
    /**
     * Children of the picked top category, with a "全部" entry first. cateid and catename remember
     * that top category until a child is picked.
     */
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();
    private String cateid = null, catename = null;

    /**
     * Builds the category popup. The left list holds top categories and the right list holds the
     * chosen one's children. Only a tap on the right list, or "全部" on the left, sets the params
     * and refreshes.
     */
    private void initPopup2() {
        contentView2 = LayoutInflater.from(this).inflate(R.layout.popup_class, null);
        mPopupWindow2 = new MyPopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_c1 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        recyclerView_c2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView2);
        View maskView2 = (View) contentView2.findViewById(R.id.v2);
        maskView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
                ln_sort2.setSelected(false);
            }
        });

        recyclerView_c1.setLayoutManager(new LinearLayoutManager(this));
        //设置分隔线
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_bg),  2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_c1.addItemDecoration(itemDecoration);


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
            public void onItemClick(int position, View view) {
                // A real top category fills the right list and stores its id and name, but sends
                // no request yet. "全部" (id "0") clears both category params, refreshes and closes.
                if (!ls_cate.get(position).getCategory_id().equals("0")) {
                    ls_cate2.clear();
                    ls_cate2.add(new CategoryModel.NodeBean("0", "全部"));
                    ls_cate2.addAll(ls_cate.get(position).getNode());
                    adapter_p_c2.clear();
                    adapter_p_c2.addAll(ls_cate2);
                    cateid = ls_cate.get(position).getCategory_id();
                    catename = ls_cate.get(position).getCategory_name();
                } else {
                    //编译params值
                    params_category_id = null;
                    params_sub_category_id = null;
                    tv_cate.setText("全部");
                    getData(true);
                    dismissPopup(2);
                }
                // Any top-level tap clears the chosen quality filters, since the quality list is
                // fetched per subcategory. The params_qu_* fields keep their values until
                // getParams_2 runs again.
                map_quality.clear();
            }
        });

        recyclerView_c2.setLayoutManager(new LinearLayoutManager(this));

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
            public void onItemClick(int position, View view) {
                //编译params值
                if (!ls_cate2.get(position).getCategory_id().equals("0")) {
                    // A child sets both ids. Its "全部" entry (id "0") keeps the top category with
                    // no subcategory and shows the top category's name on the tab.
                    params_category_id = cateid;
                    params_sub_category_id = ls_cate2.get(position).getCategory_id();
                    tv_cate.setText(ls_cate2.get(position).getName());
                } else {
                    params_category_id = cateid;
                    params_sub_category_id = null;
                    tv_cate.setText(catename);
                }
                getData(true);
                dismissPopup(2);
            }
        });


        // The category list is fetched only when ls_cate is still empty. Otherwise the cached
        // entries are reused.
        if (ls_cate.size() > 0) {
            adapter_p_c1.addAll(ls_cate);
        } else {
            getDataCate();
        }

    }

    /**
     * popup3
     * ***************************************************************************************************
     */
    private List<SearchQualityModel> ls_quality = new ArrayList<>();

    /**
     * Builds the quality filter popup. Rows are drawn by PopupFiltersHolder. The reset button
     * clears map_quality, and the confirm button turns it into the params_qu_* fields and
     * refreshes.
     */
    private void initPopup3() {
        contentView3 = LayoutInflater.from(this).inflate(R.layout.popup_sx, null);
        mPopupWindow3 = new MyPopupWindow(contentView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_p3 = (EasyRecyclerView) contentView3.findViewById(R.id.recyclerView);
        fancyButton1 = (FancyButton) contentView3.findViewById(R.id.bt1);
        fancyButton2 = (FancyButton) contentView3.findViewById(R.id.bt2);
        empty = (RelativeLayout) contentView3.findViewById(R.id.empty2);
        ln = (LinearLayout) contentView3.findViewById(R.id.ln);

        View maskView3 = (View) contentView3.findViewById(R.id.v3);
        maskView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow3.dismiss();
                ln_sort4.setSelected(false);
            }
        });

        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every chosen filter and redraws the rows. The list request is not changed
                // until confirm is tapped.
                map_quality.clear();
                adapter_p3.notifyDataSetChanged();
            }
        });

        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getParams_2 must run before getData so that the request carries the current
                // choices.
                getParams_2();
                getData(true);
                dismissPopup(3);
            }
        });


        recyclerView_p3.setLayoutManager(new LinearLayoutManager(this));
        //设置分隔线
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_bg),  2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_p3.addItemDecoration(itemDecoration);
        recyclerView_p3.setAdapterWithProgress(adapter_p3 = new RecyclerArrayAdapter<SearchQualityModel>(this) {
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
            public void onItemClick(int position, View view) {

            }
        });

        // Fetched once here with whatever subcategory is set. sort4 fetches again each time a
        // subcategory exists.
        getDataQuality();
    }

    /**
     * 合成筛选参数
     */

    private void getParams_2() {
        // Builds the three lists from map_quality in one loop. A "min-max" value is split at "-",
        // and a single value is used as both ends. Example: {"3":"10-20","5":"8"} gives ids
        // "3,5,", starts "10,8," and ends "20,8,", each with a trailing comma; the order follows
        // HashMap iteration. An empty map sets all three to null.
        if (map_quality.size() > 0) {
            params_qu_id = "";
            params_qu_start = "";
            params_qu_end = "";
            for (Map.Entry<String, String> entry : map_quality.entrySet()) {
                params_qu_id += entry.getKey() + ",";
                if (entry.getValue().split("-").length > 1) {
                    params_qu_start += entry.getValue().split("-")[0] + ',';
                    params_qu_end += entry.getValue().split("-")[1] + ',';
                } else {
                    params_qu_start += entry.getValue() + ',';
                    params_qu_end += entry.getValue() + ',';
                }
            }
        } else {
            params_qu_id = null;
            params_qu_start = null;
            params_qu_end = null;
        }
    }


    /**
     * Fetches the category tree once. A non-empty result is cached in ls_cate behind a "全部" entry
     * with id "0" and no children, then shown. An empty result leaves the list unchanged.
     */
    private void getDataCate() {
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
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
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /**
     * Fetches the quality filters for the current subcategory, or without sub_category_id when
     * none is chosen, and replaces the rows of the filter list.
     */
    private void getDataQuality() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (params_sub_category_id != null) {
            params.put("sub_category_id", params_sub_category_id);
        }
        Observable<HttpResult<List<SearchQualityModel>>> ob = Api.getDefault().categorySearchQuality(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SearchQualityModel>>(this) {
            @Override
            protected void _onNext(List<SearchQualityModel> ls) {
                // The result replaces both ls_quality and the adapter rows, so repeated fetches do
                // not stack entries.
                ls_quality.clear();
                ls_quality.addAll(ls);
                adapter_p3.clear();
                adapter_p3.addAll(ls_quality);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                adapter_p3.addAll(new ArrayList<>());
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                }
            }
        }, "categorySearchQuality", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }


    /**
     * Toggles the requested popup and its tab's selected state. It always closes the other two
     * popups and deselects their tabs, so at most one popup is open.
     */
    private void showPopup(int popup) {
        switch (popup) {
            case 1:
                if (mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                    ln_sort1.setSelected(false);
                } else {
                    mPopupWindow1.showAsDropDown(line);
                    ln_sort1.setSelected(true);
                }
                mPopupWindow2.dismiss();
                mPopupWindow3.dismiss();
                ln_sort2.setSelected(false);
                ln_sort4.setSelected(false);
                break;
            case 2:
                if (mPopupWindow2.isShowing()) {
                    mPopupWindow2.dismiss();
                    ln_sort2.setSelected(false);
                } else {
                    mPopupWindow2.showAsDropDown(line);
                    ln_sort2.setSelected(true);
                }
                mPopupWindow1.dismiss();
                mPopupWindow3.dismiss();
                ln_sort1.setSelected(false);
                ln_sort4.setSelected(false);
                break;
            case 3:
                if (mPopupWindow3.isShowing()) {
                    mPopupWindow3.dismiss();
                    ln_sort4.setSelected(false);
                } else {
                    mPopupWindow3.showAsDropDown(line);
                    ln_sort4.setSelected(true);
                }
                mPopupWindow1.dismiss();
                mPopupWindow2.dismiss();
                ln_sort1.setSelected(false);
                ln_sort2.setSelected(false);

                // Empties the filter rows on every toggle of this popup. They come back only when
                // a getDataQuality response arrives.
                adapter_p3.clear();

                break;
        }
    }

    /**
     * Closes one popup and clears its tab's selected state, used after a choice has been applied.
     */
    private void dismissPopup(int popup) {
        switch (popup) {
            case 1:
                mPopupWindow1.dismiss();
                ln_sort1.setSelected(false);
                break;
            case 2:
                mPopupWindow2.dismiss();
                ln_sort2.setSelected(false);
                break;
            case 3:
                mPopupWindow3.dismiss();
                ln_sort4.setSelected(false);
                break;
        }
    }


}
