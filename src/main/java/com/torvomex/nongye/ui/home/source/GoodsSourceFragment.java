/*
 * Shows a paged list of goods rows from the server, narrowed by four dropdown filters: origin
 * place, destination place, car type and length, and a three-way depute choice. Each filter writes
 * a params_ field, and getData reads every non-null one into the request map; getData(true)
 * restarts at page 1 and replaces the rows, while getData(false) appends the next page. The two
 * place popups walk a province, city, county tree read from local database queries, with a "全部"
 * entry at each level, and each keeps its own history list in shared preferences. Tapping a row
 * opens the detail screen and records a view count in a local table. initFragmentData builds all
 * four popups, so showPopup and dismissPopup rely on it having run first.
 */
package com.torvomex.nongye.ui.home.source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.County;
import com.torvomex.nongye.greendao.Place;
import com.torvomex.nongye.greendao.Province;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.model.HistoryKeywordModel;
import com.torvomex.nongye.retrofit.enity.CarLengthModel;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
import com.torvomex.nongye.retrofit.enity.GoodsModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.GoodsHolder;
import com.torvomex.nongye.viewholder.PlaceHolder;
import com.torvomex.nongye.viewholder.PopupCarlenthHolder;
import com.torvomex.nongye.viewholder.PopupCartypeHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration2;
import com.torvomex.nongye.widget.MyPopupWindow;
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
 * The fragment is built with a Context, which is why the lint check is suppressed; one re-created
 * through the no-argument constructor gets it on attach. That Context must be a LogisticsActivity,
 * because getData casts it to one. The car popups also cast it to BaseActivity.
 */
@SuppressLint("ValidFragment")
public class GoodsSourceFragment extends LazyLoadFragment {

    /**
     * Main goods list. Its swipe-to-refresh and load-more footer both feed getData.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Anchor view; each popup drops down just below it.
     */
    @BindView(R.id.line)
    View line;
    /**
     * The four filter tabs. A tab is selected exactly while its popup is open, and every path that
     * opens or closes a popup sets this state to match.
     */
    @BindView(R.id.sort1)
    LinearLayout ln_sort1;
    @BindView(R.id.sort2)
    LinearLayout ln_sort2;
    @BindView(R.id.sort3)
    LinearLayout ln_sort3;
    @BindView(R.id.sort4)
    LinearLayout ln_sort4;

    /**
     * Tab labels. tv_1 and tv_2 are set to the chosen origin and destination, or to "全部" when that
     * filter is cleared.
     */
    @BindView(R.id.t_1)
    TextView tv_1;
    @BindView(R.id.t_2)
    TextView tv_2;
    @BindView(R.id.t_3)
    TextView tv_3;
    @BindView(R.id.t_4)
    TextView tv_4;

    /**
     * Adapter for the main list. Its rows must stay index-aligned with ls_goods, because the item
     * click reads ls_goods by adapter position.
     */
    private RecyclerArrayAdapter<GoodsModel> adapter;
    /**
     * Copy of the rows held by adapter. Every clear or addAll on one is matched on the other in
     * getData's callbacks.
     */
    private List<GoodsModel> ls_goods = new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex. getData sets or increments it before the request, and
     * a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Set to false once initFragmentData has made the first request.
     */
    private boolean isFirst = true;

    private EasyRecyclerView easyRecyclerView, easyRecyclerView2;
    private EasyRecyclerView recyclerView_car1, recyclerView_car2;
    private View contentView1, contentView2, contentView3, contentView4;
    private TextView tv_place, tv_place2;
    private TextView tv_type1, tv_type2, tv_type3, tv_type4;
    private FancyButton fancyButton1, fancyButton2;
    private LinearLayout ln_return, ln_return2;
    private MyPopupWindow mPopupWindow1, mPopupWindow2, mPopupWindow3, mPopupWindow4;

    private TagFlowLayout flowlayout, flowlayout2;
    private TagAdapter<String> adapter_his, adapter_his2;
    /**
     * Grid adapters of the two place popups. Each shows whichever level (province, city or county)
     * its popup is on.
     */
    private RecyclerArrayAdapter<Place> adapter_place, adapter_place2;
    private RecyclerArrayAdapter<CarTypeModel> adapter_p3_1;
    private RecyclerArrayAdapter<CarLengthModel> adapter_p3_2;

    /**
     * For the origin popup, str_p, str_p2 and str_p3 hold the names picked at province, city and
     * county level. They form the path text and supply the filter value when "全部" is tapped one
     * level down.
     */
    private String str_place = "", str_p = "", str_p2 = "", str_p3 = "";
    /**
     * Origin history as shown in the popup, trimmed by refreshHis to the six newest entries.
     */
    private List<String> ls_history = new ArrayList<>();
    private List<Province> ls_province = new ArrayList<>();
    private List<City> ls_city = new ArrayList<>();
    private List<County> ls_county = new ArrayList<>();
    /**
     * Current level of the origin tree: 1 = provinces, 2 = cities, 3 = counties. It is not reset
     * when a choice closes the popup, so the popup reopens at the level last shown.
     */
    private int deep = 1;
    /**
     * Same state as the fields above, for the destination popup, stored under a separate history
     * key.
     */
    private String str_place2 = "", str_p_2 = "", str_p22 = "", str_p32 = "";
    private List<String> ls_history2 = new ArrayList<>();
    private List<Province> ls_province2 = new ArrayList<>();
    private List<City> ls_city2 = new ArrayList<>();
    private List<County> ls_county2 = new ArrayList<>();
    private int deep2 = 1;
    /**
     * Car type and car length lists from the server. They back popup 3's two grids and are read by
     * position in their click handlers.
     */
    private List<CarTypeModel> ls_cartype = new ArrayList<>();
    private List<CarLengthModel> ls_carlenth = new ArrayList<>();

    /**
     * Static, so a car type or length chosen in one instance of this fragment also applies to
     * every other instance and outlives it.
     */
    public static String params_car_type_id, params_car_length_id;
    /**
     * Filters read by getData. A null field leaves its key out of the request; a non-null one is
     * sent as given.
     */
    public String params_fahuodi, params_mudidi, params_depute, params_is_mine, params_search;
    /**
     * Scratch flags for addHis and addHis2. They are true between calls and become false only
     * while a duplicate is being skipped.
     */
    boolean tag_his = true;
    boolean tag_his2 = true;

    /**
     * Set by the one-argument constructor and again in onAttach. It is used for inflating, for the
     * list subscribers, and for the activity casts.
     */
    private Context context;

    public GoodsSourceFragment() {
    }

    public GoodsSourceFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_goodssource;
    }

    /**
     * Sets up the list, its footers and its callbacks, fires the first refresh, and then builds
     * the four popups. The popups must be built here, because the tab clicks and the selection
     * handlers all use them.
     */
    @Override
    protected void initFragmentData() {
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A pull of 60 dp triggers a refresh, and the spinner settles 40 dp below the top. Both
        // values are converted to pixels for the current screen.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示 类似于ListView
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<GoodsModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoodsHolder(parent);
            }
        });

        // Tapping the "no more" footer resumes load-more, so the user can ask for another page
        // after one came back short.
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
        // The reload runs 800 ms after the pull starts. The getView check drops it if the view was
        // torn down during the delay.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        // Load-more waits 500 ms. It passes false, so getData moves to the next page and appends
        // instead of replacing.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);
            }
        });
        // Opens the detail screen with the goods id and type 0, then counts the view in the local
        // goods table. goods_addcheck is filtered by the time string FormatTime(2) and the goods
        // id: a matching row gets its count raised by one, otherwise a copy of the row is inserted
        // with count 1. Because the same string is passed to Long.parseLong, it must be all digits
        // or the click throws NumberFormatException.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("id", ls_goods.get(position).getId());
                intent.putExtra("type", 0);
                startActivity(intent);

                QueryUtils.goods_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                QueryUtils.goods_addcheck.setParameter(1, ls_goods.get(position).getId());
                // Runs the query once for the size check and a second time to fetch the first row.
                if (QueryUtils.goods_addcheck.list().size() > 0) {
                    GoodsModel goods1 = QueryUtils.goods_addcheck.list().get(0);
                    goods1.setCount(goods1.getCount() + 1);
                    MyApplication.getInstances().getDaoSession().getGoodsModelDao().update(goods1);
                } else {
                    // Copies every field of the tapped row. The last three arguments are the
                    // current epoch millis, the time string as a long, and a starting count of 1.
                    GoodsModel goods2 = new GoodsModel(null, ls_goods.get(position).getId(), ls_goods.get(position).getCategory_id(), ls_goods.get(position).getSub_category_id(),
                            ls_goods.get(position).getCategory_name(), ls_goods.get(position).getFahuodi(), ls_goods.get(position).getMudidi(), ls_goods.get(position).getNumber(),
                            ls_goods.get(position).getFreight(), ls_goods.get(position).getDepute(), ls_goods.get(position).getCar_length_id(), ls_goods.get(position).getCar_length_value(),
                            ls_goods.get(position).getCar_type_id(), ls_goods.get(position).getRealname(), ls_goods.get(position).getPhone(), ls_goods.get(position).getRemark(),
                            ls_goods.get(position).getCreated_time(), ls_goods.get(position).getCar_type_name(), ls_goods.get(position).getTypeid1(), ls_goods.get(position).getTypeid2(),
                            System.currentTimeMillis(), Long.parseLong(GetTime.getInstance().FormatTime(2)), 1);
                    MyApplication.getInstances().getDaoSession().getGoodsModelDao().insert(goods2);
                }
            }
        });
        //refresh
        getData(true);
        isFirst = false;

        // Popup 3 starts its two car-list requests while it is being built, so those lists load
        // alongside the first goods page.
        initPopup1();
        initPopup2();
        initPopup3();
        initPopup4();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isFirst) {
        }
    }

    /**
     * Tabs 1 and 2 reload their history from preferences before toggling, so any place saved since
     * the last open shows up. Tabs 3 and 4 only toggle.
     */
    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                refreshHis();
                showPopup(1);
                break;
            case R.id.sort2:
                refreshHis2();
                showPopup(2);
                break;
            case R.id.sort3:
                showPopup(3);
                break;
            case R.id.sort4:
                showPopup(4);
                break;
        }
    }


    /**
     * Builds the request from the current filters. Example: with only params_fahuodi set and a
     * logged-in user, a refresh sends user_id, fahuodi, pageIndex "1" and pageSize "10"; a later
     * load-more from page 1 sends pageIndex "2". A refresh clears the rows only when the response
     * arrives, so the old rows stay visible while it loads.
     */
    public void getData(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // user_id is sent only when a user id is available, so anonymous requests leave it out.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (params_is_mine != null) {
            params.put("is_mine", params_is_mine);
        }
        if (params_fahuodi != null) {
            params.put("fahuodi", params_fahuodi);
        }
        if (params_mudidi != null) {
            params.put("mudidi", params_mudidi);
        }
        if (params_car_length_id != null) {
            params.put("car_length_id", params_car_length_id);
        }
        if (params_car_type_id != null) {
            params.put("car_type_id", params_car_type_id);
        }
        if (params_depute != null) {
            params.put("depute", params_depute);
        }
        if (params_search != null) {
            params.put("global_search", params_search);
        }
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");

        Observable<HttpResult<List<GoodsModel>>> ob = Api.getDefault().goods(params);
        // The subscription receives the DESTROY event and the lifecycleSubject of the activity,
        // which is cast to LogisticsActivity here.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsModel>>(context) {
            @Override
            protected void _onNext(List<GoodsModel> ls) {
                // On refresh both lists are cleared before adding, so the new page replaces the
                // old rows. On load-more the rows are appended to both.
                if (isrefresh) {
                    adapter.clear();
                    ls_goods.clear();
                }
                adapter.addAll(ls);
                ls_goods.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast. The toast says to check the
                // network when the device is offline; otherwise it shows the error message, if
                // that message is non-empty. A failed load-more steps page back and stops the more
                // footer, so the rows already loaded stay.
                if (isrefresh) {
                    adapter.clear();
                    ls_goods.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e.getMessage() != null && !e.getMessage().equals("")) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "goods", ActivityLifeCycleEvent.DESTROY, ((LogisticsActivity) context).lifecycleSubject, false, false, false);
    }


    /**
     * Builds the origin popup. It has a history tag row and a 4-column grid that walks province,
     * city and county, plus a back control and a path label. Every final choice sets
     * params_fahuodi and tv_1, reloads page 1 and closes the popup.
     */
    private void initPopup1() {
        contentView1 = LayoutInflater.from(context).inflate(R.layout.popup_place, null);
        mPopupWindow1 = new MyPopupWindow(contentView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flowlayout = (TagFlowLayout) contentView1.findViewById(R.id.flowlayout);
        easyRecyclerView = (EasyRecyclerView) contentView1.findViewById(R.id.recyclerView);
        ln_return = (LinearLayout) contentView1.findViewById(R.id.ln_back);
        tv_place = (TextView) contentView1.findViewById(R.id.t_place);
        View v1 = contentView1.findViewById(R.id.v1);
        // Tapping v1 closes the popup without changing any filter.
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow1.dismiss();
                ln_sort1.setSelected(false);
            }
        });

        // Tags are built from ls_history by reference, so refreshHis only has to refill that list
        // and notify. setSelected returns false, so no tag starts selected.
        adapter_his = new TagAdapter<String>(ls_history) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };
        flowlayout.setAdapter(adapter_his);
        // A history tag is used directly as the origin. It does not move the tree, and it is not
        // added to the history again.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
                params_fahuodi = ls_history.get(position);
                tv_1.setText(params_fahuodi);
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
        // Fills ls_history before the popup is first shown. The tab click calls refreshHis again
        // on each open.
        refreshHis();

        easyRecyclerView = (EasyRecyclerView) contentView1.findViewById(R.id.recyclerView);
        easyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration2 dividerDecoration = new DividerGridItemDecoration2(context, StaggeredGridLayoutManager.VERTICAL, -2105377);
        easyRecyclerView.addItemDecoration(dividerDecoration);
        easyRecyclerView.setAdapter(adapter_place = new RecyclerArrayAdapter<Place>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        // Moves down the tree or finishes the choice. At level 1, a real province records its
        // name, loads its cities behind a "全部" entry and goes to level 2; province "全部" clears the
        // origin filter. At level 2, a city loads its counties and goes to level 3; city "全部"
        // filters by the province name. At level 3, the filter is the county name, or the city
        // name for "全部". The "全部" entries are built with "0" values, which the checks test for.
        adapter_place.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (deep == 1) {
                    if (!ls_province.get(position).getId().equals("0")) {
                        ln_return.setVisibility(View.VISIBLE);
                        str_p = ls_province.get(position).getName();
                        QueryUtils.city.setParameter(0, ls_province.get(position).getId());
                        ls_city.clear();
                        ls_city.add(new City("0", "0", "全部"));
                        ls_city.addAll(QueryUtils.city.list());
                        adapter_place.clear();
                        adapter_place.addAll(ls_city);
                        deep = 2;
                    } else {
                        params_fahuodi = null;
                        tv_1.setText("全部");
                        getData(true);
                        dismissPopup(1);
                    }
                } else if (deep == 2) {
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
                        params_fahuodi = str_p;
                        tv_1.setText(str_p);
                        // Only named places are saved to history. Clearing the filter through the
                        // top "全部" saves nothing.
                        addHis(params_fahuodi);
                        getData(true);
                        dismissPopup(1);
                    }
                } else if (deep == 3) {
                    if (!ls_county.get(position).getId().equals("0")) {
                        str_p3 = ls_county.get(position).getName();
                        params_fahuodi = str_p3;
                    } else {
                        params_fahuodi = str_p2;
                    }
                    tv_1.setText(params_fahuodi);
                    addHis(params_fahuodi);
                    getData(true);
                    dismissPopup(1);
                }
                // Path text is the three names joined by spaces, with an empty string for each
                // level not chosen. Example: after picking a province only, it reads the province
                // name followed by two spaces.
                tv_place.setText(str_p + " " + str_p2 + " " + str_p3);
            }
        });
        // Goes up one level. From 2 to 1 it clears the city name and hides the back control; from
        // 3 to 2 it clears the county name. At level 1 it only rewrites the path text. The
        // province name is kept until another province is tapped.
        ln_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The top level is a "全部" entry followed by every province loaded from the local database,
        // in the order loadAll returns them.
        ls_province.clear();
        ls_province.add(new Province("0", "全部"));
        ls_province.addAll(MyApplication.getInstances().getDaoSession().getProvinceDao().loadAll());
        adapter_place.addAll(ls_province);
    }

    /**
     * Reloads origin history from key "his_goods1" and keeps only the last six entries. In the
     * loop, i++ after remove and i-- in the update leave i at 0, while len counts down. Example:
     * with 9 entries it removes index 0 three times, dropping the three oldest.
     */
    private void refreshHis() {
        ls_history.clear();
        if (SharedPreferenceUtils.getInstance().get("his_goods1") != null) {
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_goods1")).getLs());
        }
        if (ls_history.size() > 6) {
            for (int i = 0, len = ls_history.size(); len - 6 > 0; len--, i--) {
                ls_history.remove(i++);
            }
        }
        adapter_his.notifyDataChanged();
    }

    /**
     * Appends a place not already in the list and saves the whole list under "his_goods1". An
     * exact duplicate is skipped. Because refreshHis has already trimmed ls_history, the saved
     * list holds at most the six shown plus the new one. The tags are not redrawn here; the next
     * refreshHis does that.
     */
    private void addHis(String str) {
        for (int i = 0; i < ls_history.size(); i++) {
            if (ls_history.get(i).equals(str)) {
                tag_his = false;
                break;
            }
        }
        if (tag_his) {
            ls_history.add(str);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his_goods1", ls_history);
            SharedPreferenceUtils.getInstance().save("his_goods1", historyKeywordModel);
        }
        tag_his = true;
    }

    /**
     * Builds the destination popup the same way as initPopup1. It writes params_mudidi and tv_2,
     * uses deep2 and the *2 fields, and stores history under "his_goods2".
     */
    private void initPopup2() {
        contentView2 = LayoutInflater.from(context).inflate(R.layout.popup_place, null);
        mPopupWindow2 = new MyPopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flowlayout2 = (TagFlowLayout) contentView2.findViewById(R.id.flowlayout);
        easyRecyclerView2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        ln_return2 = (LinearLayout) contentView2.findViewById(R.id.ln_back);
        tv_place2 = (TextView) contentView2.findViewById(R.id.t_place);
        View v2 = contentView2.findViewById(R.id.v1);
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();
                ln_sort2.setSelected(false);
            }
        });

        adapter_his2 = new TagAdapter<String>(ls_history2) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };
        flowlayout2.setAdapter(adapter_his2);
        flowlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
                params_mudidi = ls_history2.get(position);
                tv_2.setText(params_mudidi);
                getData(true);
                dismissPopup(2);
                return true;
            }
        });
        flowlayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // Fills ls_history2 before the destination popup is first shown.
        refreshHis2();

        easyRecyclerView2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        easyRecyclerView2.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration2 dividerDecoration = new DividerGridItemDecoration2(context, StaggeredGridLayoutManager.VERTICAL, -2105377);
        easyRecyclerView2.addItemDecoration(dividerDecoration);
        easyRecyclerView2.setAdapter(adapter_place2 = new RecyclerArrayAdapter<Place>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        // Same level walk as the origin grid, applied to the destination fields. The final choice
        // goes to params_mudidi, and the "全部" at the top clears it.
        adapter_place2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (deep2 == 1) {
                    if (!ls_province2.get(position).getId().equals("0")) {
                        ln_return2.setVisibility(View.VISIBLE);
                        str_p_2 = ls_province2.get(position).getName();
                        QueryUtils.city.setParameter(0, ls_province2.get(position).getId());
                        ls_city2.clear();
                        ls_city2.add(new City("0", "0", "全部"));
                        ls_city2.addAll(QueryUtils.city.list());
                        adapter_place2.clear();
                        adapter_place2.addAll(ls_city2);
                        deep2 = 2;
                    } else {
                        params_mudidi = null;
                        tv_2.setText("全部");
                        getData(true);
                        dismissPopup(2);
                    }
                } else if (deep2 == 2) {
                    if (!ls_city2.get(position).getPlaceId().equals("0")) {
                        str_p22 = ls_city2.get(position).getName();
                        QueryUtils.county.setParameter(0, ls_city2.get(position).getId());
                        ls_county2.clear();
                        ls_county2.add(new County("0", "0", "全部"));
                        ls_county2.addAll(QueryUtils.county.list());
                        adapter_place2.clear();
                        adapter_place2.addAll(ls_county2);
                        deep2 = 3;
                    } else {
                        params_mudidi = str_p_2;
                        tv_2.setText(str_p_2);
                        addHis2(params_mudidi);
                        getData(true);
                        dismissPopup(2);
                    }
                } else if (deep2 == 3) {
                    if (!ls_county2.get(position).getId().equals("0")) {
                        str_p32 = ls_county2.get(position).getName();
                        params_mudidi = str_p32;
                    } else {
                        params_mudidi = str_p22;
                    }
                    tv_2.setText(params_mudidi);
                    addHis2(params_mudidi);
                    getData(true);
                    dismissPopup(2);
                }
                tv_place2.setText(str_p_2 + " " + str_p22 + " " + str_p32);
            }
        });
        // Goes up one level in the destination tree, with the same steps as the origin back
        // control.
        ln_return2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deep2 == 2) {
                    str_p22 = "";
                    deep2 = 1;
                    ln_return2.setVisibility(View.GONE);
                    adapter_place2.clear();
                    adapter_place2.addAll(ls_province2);
                } else if (deep2 == 3) {
                    str_p32 = "";
                    deep2 = 2;
                    adapter_place2.clear();
                    adapter_place2.addAll(ls_city2);
                }
                tv_place2.setText(str_p_2 + " " + str_p22 + " " + str_p32);
            }
        });
        // The destination top level is rebuilt on its own from the province table, so the two
        // trees never share a list.
        ls_province2.clear();
        ls_province2.add(new Province("0", "全部"));
        ls_province2.addAll(MyApplication.getInstances().getDaoSession().getProvinceDao().loadAll());
        adapter_place2.addAll(ls_province2);
    }

    /**
     * Same trim as refreshHis, applied to "his_goods2": it keeps the six newest entries.
     */
    private void refreshHis2() {
        ls_history2.clear();
        if (SharedPreferenceUtils.getInstance().get("his_goods2") != null) {
            ls_history2.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_goods2")).getLs());
        }
        if (ls_history2.size() > 6) {
            for (int i = 0, len = ls_history2.size(); len - 6 > 0; len--, i--) {
                ls_history2.remove(i++);
            }
        }
        adapter_his2.notifyDataChanged();
    }

    /**
     * Same duplicate check and save as addHis, using ls_history2 and "his_goods2".
     */
    private void addHis2(String str) {
        for (int i = 0; i < ls_history2.size(); i++) {
            if (ls_history2.get(i).equals(str)) {
                tag_his2 = false;
                break;
            }
        }
        if (tag_his2) {
            ls_history2.add(str);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his_goods2", ls_history2);
            SharedPreferenceUtils.getInstance().save("his_goods2", historyKeywordModel);
        }
        tag_his2 = true;
    }

    /**
     * Builds the car popup with two 3-column grids, one for type and one for length. Tapping an
     * item only toggles the static id and redraws its grid. The request is sent only by
     * fancyButton2, so several picks can be made before one reload.
     */
    private void initPopup3() {
        contentView3 = LayoutInflater.from(context).inflate(R.layout.popup_car, null);
        mPopupWindow3 = new MyPopupWindow(contentView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView_car1 = (EasyRecyclerView) contentView3.findViewById(R.id.recyclerView);
        recyclerView_car2 = (EasyRecyclerView) contentView3.findViewById(R.id.recyclerView2);
        fancyButton1 = (FancyButton) contentView3.findViewById(R.id.bt1);
        fancyButton2 = (FancyButton) contentView3.findViewById(R.id.bt2);
        View v3 = contentView3.findViewById(R.id.v3);
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow3.dismiss();
                ln_sort3.setSelected(false);
            }
        });
        // Clears both car filters and redraws both grids, but sends no request and keeps the popup
        // open.
        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params_car_length_id = null;
                params_car_type_id = null;
                adapter_p3_1.notifyDataSetChanged();
                adapter_p3_2.notifyDataSetChanged();
            }
        });
        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true);
                dismissPopup(3);
            }
        });

        recyclerView_car1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView_car1.setAdapter(adapter_p3_1 = new RecyclerArrayAdapter<CarTypeModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupCartypeHolder(parent);
            }
        });
        // Toggles the car type. Tapping the selected type clears it, and tapping any other type
        // replaces it. Example: with "3" selected, tapping "3" sets null, and tapping "5" sets
        // "5".
        adapter_p3_1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (params_car_type_id != null) {
                    if (params_car_type_id.equals(ls_cartype.get(position).getCar_type_id())) {
                        params_car_type_id = null;
                    } else {
                        params_car_type_id = ls_cartype.get(position).getCar_type_id();
                    }
                } else {
                    params_car_type_id = ls_cartype.get(position).getCar_type_id();
                }
                adapter_p3_1.notifyDataSetChanged();
            }
        });
        // Called after adapter_p3_1 exists, because its callback fills that adapter.
        getDataCartype();

        recyclerView_car2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView_car2.setAdapter(adapter_p3_2 = new RecyclerArrayAdapter<CarLengthModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupCarlenthHolder(parent);
            }
        });
        // Toggles the car length in the same way as the type grid.
        adapter_p3_2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (params_car_length_id != null) {
                    if (params_car_length_id.equals(ls_carlenth.get(position).getCar_length_id())) {
                        params_car_length_id = null;
                    } else {
                        params_car_length_id = ls_carlenth.get(position).getCar_length_id();
                    }
                } else {
                    params_car_length_id = ls_carlenth.get(position).getCar_length_id();
                }
                adapter_p3_2.notifyDataSetChanged();
            }
        });
        // Called after adapter_p3_2 exists, because its callback fills that adapter.
        getDataCarlenth();
    }

    /**
     * Builds the depute popup. Each of its three options sets params_depute to "0", "1" or "2",
     * marks only itself selected, reloads page 1 and closes the popup. None of the options sets
     * params_depute back to null.
     */
    private void initPopup4() {
        contentView4 = LayoutInflater.from(context).inflate(R.layout.popup_type, null);
        mPopupWindow4 = new MyPopupWindow(contentView4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_type1 = (TextView) contentView4.findViewById(R.id.t1);
        tv_type2 = (TextView) contentView4.findViewById(R.id.t2);
        tv_type3 = (TextView) contentView4.findViewById(R.id.t3);
        View v4 = contentView4.findViewById(R.id.v3);
        v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow4.dismiss();
                ln_sort4.setSelected(false);
            }
        });
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params_depute = "0";
                tv_type1.setSelected(true);
                tv_type2.setSelected(false);
                tv_type3.setSelected(false);
                getData(true);
                dismissPopup(4);
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params_depute = "1";
                tv_type1.setSelected(false);
                tv_type2.setSelected(true);
                tv_type3.setSelected(false);
                getData(true);
                dismissPopup(4);
            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params_depute = "2";
                tv_type1.setSelected(false);
                tv_type2.setSelected(false);
                tv_type3.setSelected(true);
                getData(true);
                dismissPopup(4);
            }
        });
    }

    /**
     * Toggles popup i below line and then dismisses the other three and clears their tabs, so at
     * most one popup is open at a time. Values of i other than 1 to 4 do nothing.
     */
    private void showPopup(int i) {
        switch (i) {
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
                mPopupWindow4.dismiss();
                ln_sort2.setSelected(false);
                ln_sort3.setSelected(false);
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
                mPopupWindow4.dismiss();
                ln_sort1.setSelected(false);
                ln_sort3.setSelected(false);
                ln_sort4.setSelected(false);
                break;
            case 3:
                if (mPopupWindow3.isShowing()) {
                    mPopupWindow3.dismiss();
                    ln_sort3.setSelected(false);
                } else {
                    mPopupWindow3.showAsDropDown(line);
                    ln_sort3.setSelected(true);
                }
                mPopupWindow1.dismiss();
                mPopupWindow2.dismiss();
                mPopupWindow4.dismiss();
                ln_sort1.setSelected(false);
                ln_sort2.setSelected(false);
                ln_sort4.setSelected(false);
                break;
            case 4:
                if (mPopupWindow4.isShowing()) {
                    mPopupWindow4.dismiss();
                    ln_sort4.setSelected(false);
                } else {
                    mPopupWindow4.showAsDropDown(line);
                    ln_sort4.setSelected(true);
                }
                mPopupWindow1.dismiss();
                mPopupWindow2.dismiss();
                mPopupWindow3.dismiss();
                ln_sort1.setSelected(false);
                ln_sort2.setSelected(false);
                ln_sort3.setSelected(false);
                break;
        }
    }

    /**
     * Closes popup i and clears its tab, leaving the other popups as they are. A value outside 1
     * to 4 is ignored.
     */
    private void dismissPopup(int i) {
        switch (i) {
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
                ln_sort3.setSelected(false);
                break;
            case 4:
                mPopupWindow4.dismiss();
                ln_sort4.setSelected(false);
                break;
        }
    }

    /**
     * Loads car types into popup 3. An empty response keeps the current grid. On error the
     * progress dialog is dismissed and the grid is left as it was. This call and getDataCarlenth
     * cast the context to BaseActivity to get its lifecycleSubject.
     */
    private void getDataCartype() {
        Observable<HttpResult<List<CarTypeModel>>> ob = Api.getDefault().carType();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarTypeModel>>(context) {
            @Override
            protected void _onNext(List<CarTypeModel> ls) {
                if (ls.size() > 0) {
                    ls_cartype.clear();
                    ls_cartype.addAll(ls);
                    adapter_p3_1.clear();
                    adapter_p3_1.addAll(ls_cartype);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {

                }
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }

    /**
     * Loads car lengths into popup 3's second grid. An empty response keeps the current grid. On
     * error it dismisses the progress dialog and prints the stack trace, and the grid keeps its
     * old contents.
     */
    private void getDataCarlenth() {
        Observable<HttpResult<List<CarLengthModel>>> ob = Api.getDefault().carLength();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarLengthModel>>(context) {
            @Override
            protected void _onNext(List<CarLengthModel> ls) {
                if (ls.size() > 0) {
                    ls_carlenth.clear();
                    ls_carlenth.addAll(ls);
                    adapter_p3_2.clear();
                    adapter_p3_2.addAll(ls_carlenth);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {

                } else {
                    if (e instanceof ApiException) {
                    }
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }
}
