/*
 * Shows a paged list of vehicle listings fetched from the server and lets the user narrow it with
 * three drop-down filters: a place picker for the source, the same picker for the destination, and
 * a car type and car length chooser. Each filter writes its choice into a params field and calls
 * getData(true), which rebuilds the request from the user id and every non-null params field and
 * replaces the rows. Load-more calls getData(false) to append the next page of ten. The place
 * pickers read provinces, cities and counties from the local greenDAO database and keep recent
 * picks as history through SharedPreferenceUtils. Tapping a row opens its detail screen and counts
 * the view in a local table.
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
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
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
import com.torvomex.nongye.retrofit.enity.CarListModel;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.CarHolder;
import com.torvomex.nongye.viewholder.PlaceHolder;
import com.torvomex.nongye.viewholder.PopupCarlenthHolder2;
import com.torvomex.nongye.viewholder.PopupCartypeHolder2;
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
 * Setup runs in two steps: initFragmentData wires the list, and the first visible lazyLoad fetches
 * page one and builds the three popups that the sort tabs open.
 */
@SuppressLint("ValidFragment")
public class CarSourceFragment extends LazyLoadFragment {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.line)
    View line;
    //弹窗
    private View contentView1, contentView2, contentView3;
    /**
     * Windows 1 and 2 are the source and destination place pickers, and window 3 is the car type
     * and length chooser. Each is built once in its initPopup method and dropped down below line.
     */
    private MyPopupWindow mPopupWindow1, mPopupWindow2, mPopupWindow3;
    private Animation mHiddenAnimation;
    private Animation mShowAnimation;
    //筛选

    @BindView(R.id.sort1)
    LinearLayout ln_sort1;
    @BindView(R.id.sort2)
    LinearLayout ln_sort2;
    @BindView(R.id.sort3)
    LinearLayout ln_sort3;

    @BindView(R.id.t_1)
    TextView tv_1;
    @BindView(R.id.t_2)
    TextView tv_2;
    @BindView(R.id.t_3)
    TextView tv_3;
    //筛选弹窗
    private TextView tv_place, tv_place2, tv_type1, tv_type2, tv_type3, tv_type4;
    private TagFlowLayout flowlayout, flowlayout2;//标签
    private EasyRecyclerView easyRecyclerView, easyRecyclerView2;//选择器
    private LinearLayout ln_return, ln_return2;
    private FancyButton fancyButton1,fancyButton2;//重置按钮、确定按钮
    private EasyRecyclerView recyclerView_car1,recyclerView_car2;//车型、车长列表
    private Context context;
    private RecyclerArrayAdapter<CarListModel> adapter;
    /**
     * Holds the same rows as adapter, in the same order. The item click reads ls_car by adapter
     * position, so both lists must be cleared and filled together.
     */
    private List<CarListModel> ls_car = new ArrayList<>();
    /**
     * Page last requested. getData sets it to 1 on refresh and advances it before each load-more.
     */
    private int page = 1;
    /**
     * Cleared after the first lazyLoad, so the first fetch and the building of the popups happen
     * only once.
     */
    private boolean isFirst = true;//是否第一次显示
    private String str_place = "";//地点弹窗选中地点
    /**
     * Names picked at province, city and county level in the source picker, shown joined in
     * tv_place. A back step clears the name of the level it leaves.
     */
    private String str_p = "", str_p2 = "", str_p3 = "";//选中的省市区
    private InputMethodManager imm;
    /**
     * These are static, so one car length and one car type choice are shared by every instance of
     * this fragment. Null means no filter, and the key is then left out of the request.
     */
    public static String params_car_length_id,params_car_type_id;//车长ID、车型ID
    private List<String> ls_history = new ArrayList<>();//历史记录
    private RecyclerArrayAdapter<Place> adapter_place;//地点适配器
    private RecyclerArrayAdapter<Place> adapter_place2;//地点适配器
    private TagAdapter<String> adapter_his, adapter_his2;//标签适配器
    private List<Province> ls_province = new ArrayList<>();
    private List<City> ls_city = new ArrayList<>();
    private List<County> ls_county = new ArrayList<>();
    /**
     * Level the source picker shows: 1 for provinces, 2 for the cities of str_p, 3 for the
     * counties of str_p2. It is not reset when the popup closes, so reopening shows the level last
     * browsed.
     */
    private int deep = 1;//选择层级
    /**
     * Filter values read by getData. Any field left null is omitted from the request.
     */
    public String params_is_mine,params_source_city, params_destination_province, params_destination_city, params_destination_district, params_search;

    private String  str_place2 = "";//地点弹窗选中地点
    /**
     * Destination-picker counterparts of str_p, str_p2 and str_p3.
     */
    private String  str_p_2 = "", str_p22 = "", str_p32 = "";//选中的省市区
    private List<String> ls_history2 = new ArrayList<>();//历史记录
    private List<Province> ls_province2 = new ArrayList<>();
    private List<City> ls_city2 = new ArrayList<>();
    private List<County> ls_county2 = new ArrayList<>();
    /**
     * Level of the destination picker, with the same meaning as deep.
     */
    private int deep2 = 1;//选择层级
    private RecyclerArrayAdapter<CarTypeModel> adapter_p3_1;
    private RecyclerArrayAdapter<CarLengthModel> adapter_p3_2;
    /**
     * Car types and lengths from the server. The popup 3 click handlers index these lists by
     * adapter position, so they must match the adapter contents.
     */
    private List<CarTypeModel> ls_cartype=new ArrayList<>();
    private List<CarLengthModel> ls_carlenth=new ArrayList<>();
    /**
     * The hosting context is taken through the constructor, or on attach, and used for inflation,
     * intents and the lifecycle casts. This is why ValidFragment is suppressed above the class.
     */
    public CarSourceFragment() {
    }

    public CarSourceFragment(Context context) {
        this.context = context;
    }

    /**
     * Setting context here keeps it available when the system recreates the fragment through the
     * no-argument constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_carsource;
    }

    @Override
    protected void initFragmentData() {
        // Sets the refresh spinner colours, a 60dp pull distance to trigger a refresh, and a
        // spinner end offset of 40dp, each converted to pixels for this screen.
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row is drawn by CarHolder. The adapter is kept in a field so getData and the footer
        // listeners can fill and control it.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CarListModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarHolder(parent);
            }
        });
        // Clicking the no-more footer, or showing or clicking the error footer, re-arms loading,
        // so the next page can be retried.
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
                // The refresh waits 800 ms and is skipped if the fragment's view is gone by then,
                // so a late callback never touches a destroyed view.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
                // Same guard for load-more after 500 ms. getData(false) advances page before it
                // asks for the next page.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
            public void onItemClick(int position, View view) {
                // Opens the detail screen for the tapped car with type 0, then records the view in
                // the local car table.
                Intent intent = new Intent(context, CarDetailActivity.class);
                intent.putExtra("id", ls_car.get(position).getCar_id());
                intent.putExtra("type", 0);
                startActivity(intent);
                // Parameter 0 is the time string from FormatTime(2) and parameter 1 is the car id.
                // A match means this car is already recorded under that time value, so only its
                // count goes up.
                QueryUtils.car_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                QueryUtils.car_addcheck.setParameter(1, ls_car.get(position).getCar_id());
                if(QueryUtils.car_addcheck.list().size()>0){
                    CarListModel carListModel = QueryUtils.car_addcheck.list().get(0);
                    carListModel.setCount(carListModel.getCount()+1);
                    MyApplication.getInstances().getDaoSession().getCarListModelDao().update(carListModel);
                }else{
                    // Otherwise a new row is inserted. It copies the listing's fields and adds a
                    // null key, the current time in milliseconds, the FormatTime(2) string parsed
                    // as a long, and a count of 1. parseLong throws if that string is not a plain
                    // number.
                    CarListModel carListModel = new CarListModel(null,  ls_car.get(position).getCar_id(),  ls_car.get(position).getDriver(),
                            ls_car.get(position).getCategory_id(),  ls_car.get(position).getCategory_name(), ls_car.get(position).getCar_plate_id(),  ls_car.get(position).getCar_plate_type(),
                            ls_car.get(position).getPlate_number(), ls_car.get(position).getNote(), ls_car.get(position).getPay_load(),
                            ls_car.get(position).getCar_length_id(), ls_car.get(position).getCar_length_value(), ls_car.get(position).getCar_type_id(),
                            ls_car.get(position).getCar_type_name(), ls_car.get(position).getCreate_time(), ls_car.get(position).getExpect_freight(),
                            ls_car.get(position).getSource_province(), ls_car.get(position).getSource_city(), ls_car.get(position).getSource_district(),
                            ls_car.get(position).getDestination_province(), ls_car.get(position).getDestination_city(), ls_car.get(position).getDestination_district(),
                            System.currentTimeMillis(), Long.parseLong(GetTime.getInstance().FormatTime(2)),1);
                    MyApplication.getInstances().getDaoSession().getCarListModelDao().insert(carListModel);
                }

            }
        });

    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyLoadFragment. The sort tabs rely on the popups and history
        // adapters built here, so they work only after this first visible load.
        if (isVisible && isFirst) {
            getData(true);
            isFirst = false;
            initPopup1();
            initPopup2();
            initPopup3();
        }
    }

    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                // History is reloaded from storage before each opening, so the tags show the
                // latest saved picks.
                refreshHis();
                showPopup(1);
                break;
            case R.id.sort2:
                refreshHis2();
                showPopup(2);
                break;
            case R.id.sort3:
                // The car popup keeps no history, so it only toggles.
                showPopup(3);
                break;
        }
    }
    /**
     * Builds the query from the user id, every non-null filter field, the page and a page size of
     * 10, then requests carList. A refresh starts at page 1 and replaces the rows; a load-more
     * advances page and appends. For example, after a refresh page is 1, and two load-mores then
     * ask for pages 2 and 3.
     */
    public void getData(final boolean isrefresh){
        if(isrefresh){
            // A failed load-more steps page back, so the next load-more asks for the same page
            // again.
            page=1;
        }else {
            page++;
        }
        // Null values get no key at all, so a cleared filter sends nothing for that field rather
        // than an empty value.
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        if(params_is_mine!=null)
            params.put("is_mine", params_is_mine);
        if(params_source_city!=null)
            params.put("source_city", params_source_city);
        if(params_destination_province!=null)
            params.put("destination_province", params_destination_province);
        if(params_destination_city!=null)
            params.put("destination_city", params_destination_city);
        if(params_destination_district!=null)
            params.put("destination_district", params_destination_district);
        if(params_car_length_id!=null)
            params.put("car_length_id", params_car_length_id);
        if(params_car_type_id!=null)
            params.put("car_type_id", params_car_type_id);
        if(params_search!=null)
            params.put("global_search", params_search);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "" + 10);

        Observable<HttpResult<List<CarListModel>>> ob = Api.getDefault().carList(params);
        // The subscription is bound to the host's lifecycle subject until DESTROY. The cast of
        // context to LogisticsActivity means this fragment must be hosted by that activity; any
        // other host throws ClassCastException here.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarListModel>>(context) {
            @Override
            protected void _onNext(List<CarListModel> ls) {
                // On refresh the old rows are removed only once new data has arrived, so the
                // previous results stay visible while a refresh is loading.
                if (isrefresh) {
                    adapter.clear();
                    ls_car.clear();
                }
                // adapter and ls_car get the same items in the same call, keeping positions
                // aligned for the item click.
                adapter.addAll(ls);
                ls_car.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On a failed refresh the list is emptied and a toast tells the user to check the
                // network when it is down, or shows the error message otherwise. A failed
                // load-more steps page back and stops the footer, keeping the rows already shown.
                if (isrefresh) {
                    adapter.clear();
                    ls_car.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");

                    } else {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "carList", ActivityLifeCycleEvent.DESTROY, ((LogisticsActivity) context).lifecycleSubject, false, false, false);

    }


    /**
     * Builds the source place picker: a full-screen window with history tags, a four-column grid
     * of places and a back button. A final pick sets params_source_city, shows it on tv_1, saves
     * it to history and reloads page one. adapter_his must exist before refreshHis runs because
     * refreshHis redraws it.
     */
    private void initPopup1() {
        contentView1 = LayoutInflater.from(context).inflate(R.layout.popup_place, null);
        mPopupWindow1 = new MyPopupWindow(contentView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flowlayout = (TagFlowLayout) contentView1.findViewById(R.id.flowlayout);
        easyRecyclerView = (EasyRecyclerView) contentView1.findViewById(R.id.recyclerView);
        ln_return = (LinearLayout) contentView1.findViewById(R.id.ln_back);
        tv_place = (TextView) contentView1.findViewById(R.id.t_place);
        View v1 = contentView1.findViewById(R.id.v1);
        // Closing through v1 also unselects the source tab, keeping ln_sort1 in step with the
        // window as showPopup does.
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow1.dismiss();
                ln_sort1.setSelected(false);
            }
        });

        // Tags show saved history names. setSelected returns false so no tag starts selected, and
        // a tag click applies its name at once.
        adapter_his = new TagAdapter<String>(ls_history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3, flowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };
        flowlayout.setAdapter(adapter_his);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag sets the source filter to the saved name and reloads page one
                // without going through the picker levels, and it does not re-save history.
                params_source_city = ls_history.get(position);
                tv_1.setText(params_source_city);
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
        // Four columns of places, with grid dividers drawn in a light grey colour.
        easyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration2 dividerDecoration = new DividerGridItemDecoration2(context, StaggeredGridLayoutManager.VERTICAL, 0xFFDFDFDF);
        easyRecyclerView.addItemDecoration(dividerDecoration);

        easyRecyclerView.setAdapter(adapter_place = new RecyclerArrayAdapter<Place>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        adapter_place.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // At province level, a real province moves on to its cities, while 全部 clears the
                // source filter and closes the picker. 全部 is never added to history.
                if (deep == 1) {
                    if (!ls_province.get(position).getId().equals("0")) {
                        ln_return.setVisibility(View.VISIBLE);
                        str_p = ls_province.get(position).getName();

                        // Cities are queried by the province id and listed after a 全部 entry of
                        // their own, which lets the user choose the whole province.
                        QueryUtils.city.setParameter(0, ls_province.get(position).getId());
                        ls_city.clear();
                        ls_city.add(new City("0", "0", "全部"));
                        ls_city.addAll(QueryUtils.city.list());
                        adapter_place.clear();
                        adapter_place.addAll(ls_city);
                        deep = 2;
                    } else {
                        params_source_city =null;
                        tv_1.setText("全部");
                        getData(true);
                        dismissPopup(1);
                    }


                } else if (deep == 2) {
                    // A real city moves on to its counties. The city-level 全部 applies the province
                    // name str_p as the filter; for example, picking province P and then 全部 sets
                    // params_source_city to P.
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
                        params_source_city =str_p;
                        tv_1.setText(str_p);
                        addHis(params_source_city);
                        getData(true);
                        dismissPopup(1);
                    }

                } else if (deep == 3) {
                    // At county level the filter becomes the county name, or the city name str_p2
                    // when 全部 is picked. For example, province P and city C followed by 全部 gives
                    // C, while county K gives K.
                    if (!ls_county.get(position).getId().equals("0")) {
                        str_p3 = ls_county.get(position).getName();
                        params_source_city = str_p3;
                    } else {
                        params_source_city = str_p2;
                    }
                    tv_1.setText(params_source_city);
                    addHis(params_source_city);
                    getData(true);
                    dismissPopup(1);
                }
                // This runs after every branch, so the path line always shows the names picked so
                // far, even when the picker is closing.
                tv_place.setText(str_p + " " + str_p2 + " " + str_p3);
            }
        });

        // Back steps up one level, clears the name of the level it leaves and refills the grid
        // from the list kept for the level above. The back button hides again only on reaching
        // provinces.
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
        // Provinces are loaded from the local database after a 全部 entry. This grid is what the
        // picker shows when it first opens.
        ls_province.clear();
        ls_province.add(new Province("0", "全部"));
        ls_province.addAll(MyApplication.getInstances().getDaoSession().getProvinceDao().loadAll());
        adapter_place.addAll(ls_province);
    }
    /**
     * Set to false by addHis when the name is already in history, and set back to true at the end
     * of each call.
     */
    boolean tag_his=true;
    /**
     * Reloads source history from the HistoryKeywordModel stored under his_car1, keeps only its
     * last six names, then redraws the tags. The trimmed list is not saved here, but the next
     * addHis saves the list as it now stands.
     */
    private void refreshHis(){
        ls_history.clear();
        if(SharedPreferenceUtils.getInstance().get("his_car1")!=null){
            ls_history.addAll(((HistoryKeywordModel)SharedPreferenceUtils.getInstance().get("his_car1")).getLs());
        }
        if (ls_history.size() > 6) {
            // Each pass decrements and then increments i, so i stays 0 and the oldest entry is
            // removed until six remain. For example, nine names lose index 0 three times, leaving
            // the six added last.
            for (int i = 0, len = ls_history.size(); len - 6 > 0; len--, i--, i++) {
                ls_history.remove(i);
            }
        }
        adapter_his.notifyDataChanged();
    }
    /**
     * Appends name and saves the whole list under his_car1, unless an equal name is already there.
     * History therefore holds no duplicates, and picking a name again does not move it to the end.
     */
    private void addHis(String  name){
        for(int i = 0;i<ls_history.size();i++){
            if(ls_history.get(i).equals(name)){
                tag_his=false;
                break;
            }
        }
        if(tag_his){
            ls_history.add(name);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his_car1", ls_history);
            SharedPreferenceUtils.getInstance().save("his_car1", historyKeywordModel);
        }
        tag_his=true;
    }




    /**
     * Builds the destination picker the same way as initPopup1, with its own lists, level deep2
     * and history key his_car2. Picks write only params_destination_city and tv_2, holding a
     * single name from whichever level was chosen; the destination province and district fields
     * are left as they are.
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
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3, flowlayout, false);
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
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag applies the saved destination name directly and reloads page one.
                params_destination_city = ls_history2.get(position);
                tv_2.setText(params_destination_city);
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

        refreshHis2();
        easyRecyclerView2 = (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        easyRecyclerView2.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration2 dividerDecoration = new DividerGridItemDecoration2(context, StaggeredGridLayoutManager.VERTICAL, 0xFFDFDFDF);
        easyRecyclerView2.addItemDecoration(dividerDecoration);
        easyRecyclerView2.setAdapter(adapter_place2 = new RecyclerArrayAdapter<Place>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        adapter_place2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A real province moves on to its cities; 全部 at province level clears the
                // destination filter.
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
                        params_destination_city =null;
                        tv_2.setText("全部");
                        getData(true);
                        dismissPopup(2);
                    }

                } else if (deep2 == 2) {
                    // A real city moves on to its counties; the city-level 全部 applies the province
                    // name str_p_2 as the destination.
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
                        params_destination_city =str_p_2;
                        tv_2.setText(str_p_2);
                        addHis2(params_destination_city);
                        getData(true);
                        dismissPopup(2);
                    }

                } else if (deep2 == 3) {
                    // The county name, or the city name str_p22 when 全部 is picked, becomes the
                    // destination filter.
                    if (!ls_county2.get(position).getId().equals("0")) {
                        str_p32 = ls_county2.get(position).getName();
                        params_destination_city = str_p32;
                    } else {
                        params_destination_city = str_p22;
                    }
                    tv_2.setText(params_destination_city);
                    addHis2(params_destination_city);
                    getData(true);
                    dismissPopup(2);
                }
                tv_place2.setText(str_p_2 + " " + str_p22 + " " + str_p32);
            }
        });

        ln_return2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same back rules as the source picker: clear the name of the level left, refill
                // from the kept list above, and hide the button only at provinces.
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
        ls_province2.clear();
        ls_province2.add(new Province("0", "全部"));
        ls_province2.addAll(MyApplication.getInstances().getDaoSession().getProvinceDao().loadAll());
        adapter_place2.addAll(ls_province2);
    }
    /**
     * Same reload and six-name trim as refreshHis, but reading his_car2.
     */
    private void refreshHis2(){
        ls_history2.clear();
        if(SharedPreferenceUtils.getInstance().get("his_car2")!=null){
            ls_history2.addAll(((HistoryKeywordModel)SharedPreferenceUtils.getInstance().get("his_car2")).getLs());
        }
        if (ls_history2.size() > 6) {
            for (int i = 0, len = ls_history2.size(); len - 6 > 0; len--, i--, i++) {
                ls_history2.remove(i);
            }
        }
        adapter_his2.notifyDataChanged();
    }
    /**
     * Duplicate flag for addHis2, reset to true after each call.
     */
    boolean tag_his2=true;
    /**
     * Adds a new destination name to history and saves the list under his_car2. A name already
     * present is neither added nor saved.
     */
    private void addHis2(String  name){
        for(int i = 0;i<ls_history2.size();i++){
            if(ls_history2.get(i).equals(name)){
                tag_his2=false;
                break;
            }
        }
        if(tag_his2){
            ls_history2.add(name);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his_car2", ls_history2);
            SharedPreferenceUtils.getInstance().save("his_car2", historyKeywordModel);
        }
        tag_his2=true;
    }


    /**
     * Builds the car filter window: three-column grids of car types and car lengths, both filled
     * from the server, plus reset and confirm buttons. Picks only change the static params fields
     * and nothing is fetched until confirm, so closing the window through v3 keeps the picks for
     * the next fetch.
     */
    private void initPopup3(){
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

        fancyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both choices and rebinds both grids, but the list is not reloaded
                // until confirm is pressed.
                params_car_length_id =null;
                params_car_type_id =null;
                adapter_p3_1.notifyDataSetChanged();
                adapter_p3_2.notifyDataSetChanged();
            }
        });
        fancyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reloads page one with whatever type and length are set, including
                // neither.
                getData(true);
                dismissPopup(3);
            }
        });
        recyclerView_car1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView_car1.setAdapter(adapter_p3_1 = new RecyclerArrayAdapter<CarTypeModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupCartypeHolder2(parent);
            }
        });
        adapter_p3_1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Tapping the chosen type again clears it, and tapping another replaces it, so at
                // most one type is chosen. For example, with type A set, tapping A gives null and
                // tapping B gives B.
                if(params_car_type_id!=null){
                    if(params_car_type_id.equals(ls_cartype.get(position).getCar_type_id())){
                        params_car_type_id=null;
                    }else {
                        params_car_type_id=ls_cartype.get(position).getCar_type_id();
                    }
                }else {
                    params_car_type_id=ls_cartype.get(position).getCar_type_id();
                }
                adapter_p3_1.notifyDataSetChanged();

            }
        });
        // Requested only after adapter_p3_1 exists, because _onNext fills that adapter.
        getDataCartype();

        recyclerView_car2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView_car2.setAdapter(adapter_p3_2 = new RecyclerArrayAdapter<CarLengthModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopupCarlenthHolder2(parent);
            }
        });
        adapter_p3_2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Same toggle for car length: tapping the chosen length clears it, and tapping
                // another replaces it.
                if(params_car_length_id!=null){
                    if(params_car_length_id.equals(ls_carlenth.get(position).getCar_length_id())){
                        params_car_length_id=null;
                    }else {
                        params_car_length_id=ls_carlenth.get(position).getCar_length_id();
                    }
                }else {
                    params_car_length_id=ls_carlenth.get(position).getCar_length_id();
                }
                adapter_p3_2.notifyDataSetChanged();
            }
        });
        // Requested only after adapter_p3_2 exists, because _onNext fills that adapter.
        getDataCarlenth();
    }




    /**
     * Toggles the tapped tab's window below line and closes the other two, keeping each tab's
     * selected state equal to whether its window is showing. For example, with window 1 open,
     * tapping tab 2 shows window 2 and dismisses window 1, while tapping tab 1 again just closes
     * it.
     */
    private void showPopup(int index){
        switch (index){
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
                ln_sort3.setSelected(false);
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
                ln_sort3.setSelected(false);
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
                ln_sort1.setSelected(false);
                ln_sort2.setSelected(false);
                break;
        }
    }
    /**
     * Closes one window and unselects its tab after a pick or a confirm, leaving the other windows
     * as they are.
     */
    private void dismissPopup(int index){
        switch (index){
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
        }
    }
    /**
     * Fetches car types for popup 3. An empty response keeps the current list. The cast to
     * BaseActivity supplies the lifecycle subject that ends the request on DESTROY.
     */
    private void getDataCartype(){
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
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }

    /**
     * Fetches car lengths for popup 3 under the same rules: an empty response keeps the current
     * list, and the request is bound to the host's lifecycle.
     */
    private void getDataCarlenth(){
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
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }

}
