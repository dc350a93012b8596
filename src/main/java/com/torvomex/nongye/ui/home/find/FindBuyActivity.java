/*
 * Shows a paged list of purchase requests from the server, filtered by place and category chosen
 * in two drop-down popups, and records each opened request in a local browse-history table.
 * getData builds each request from the params_* fields and page, and pull-to-refresh and every
 * completed filter choice call it as a refresh that restarts at page one. The place popup walks
 * province, city and county lists read from the local database, tracks its level in deep, and
 * saves applied places to a stored history shown as tags. The category popup loads a two-level
 * tree from the server once and keeps it in ls_cate. Both popups are built on the first window
 * focus change, and the tab clicks, showPopup and refreshHis need them to exist.
 */
package com.torvomex.nongye.ui.home.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torvomex.nongye.retrofit.enity.PurchaseModel;
import com.torvomex.nongye.retrofit.http.Api;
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
import com.torvomex.nongye.viewholder.FindBuyHolder;
import com.torvomex.nongye.viewholder.PlaceHolder;
import com.torvomex.nongye.viewholder.PopupCate1Holder;
import com.torvomex.nongye.viewholder.PopupCate2Holder;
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

import rx.Observable;

/**
 * Screen state is the filter fields plus page; the two popups only write those fields and then
 * trigger a refresh, while the main list only reads them.
 */
public class FindBuyActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Main list adapter; ls_buy holds the same rows in the same order beside it, because the item
     * click reads the tapped row from ls_buy by position.
     */
    private RecyclerArrayAdapter<PurchaseModel> adapter;
    private List<PurchaseModel> ls_buy=new ArrayList<>();
    /**
     * One-based page index sent as pageIndex; set to 1 on refresh, raised by each load-more and
     * lowered again when that load-more fails.
     */
    private int page=1;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.sort1)
    LinearLayout ln_sort1;//地点
    @BindView(R.id.sort2)
    LinearLayout ln_sort2;//分类

    @BindView(R.id.t_place)
    TextView tv_place_2;
    @BindView(R.id.t_cate)
    TextView tv_cate;

    //求购列表请求参数
    private String params_city;//城市
    /**
     * A null value leaves category_id out of the request, which means no category filter;
     * params_city and params_sub_category_id work the same way.
     */
    private String params_category_id;//分类
    private String params_sub_category_id;//二级分类
    /**
     * Sent as price_sort on every request; nothing in this class changes it from "0".
     */
    private String params_sort="0";//排序

    private  MyPopupWindow mPopupWindow1;
    private  MyPopupWindow mPopupWindow2;
    private int tag_popup=0;

    //城市选择popup
    private View contentView1;
    private TagAdapter<String> adapter_p1;
    private TagFlowLayout flowlayout;
    private EasyRecyclerView easyRecyclerView;
    private RecyclerArrayAdapter<Place> adapter_place;
    private String str_place="";
    /**
     * Names of the province, city and county picked so far; the popup header shows them joined by
     * spaces, and the return button blanks the deeper ones as it steps back.
     */
    private String str_p="";
    private String str_p2="";
    private String str_p3="";
    /**
     * Shown once the popup has gone below the province level and hidden again when stepping back
     * to it.
     */
    private LinearLayout ln_return;
    private TextView tv_place;
    private TagAdapter<String> adapter_his;
    /**
     * Backing list for the history tags; refreshHis reloads it from shared preferences and addHis
     * appends to it.
     */
    private List<String> ls_history=new ArrayList<>();
    /**
     * Each level list starts with a "全部" entry whose id is "0"; the item click treats that entry
     * as choosing the whole parent level instead of going deeper.
     */
    private List<Province> ls_province=new ArrayList<>();
    private List<City> ls_city=new ArrayList<>();
    private List<County> ls_county=new ArrayList<>();
    private int deep=1;//当前地点请求步骤，1请求省  2请求市 3请求区县
    private boolean isHisClick=false;

    //分类选择popup
    private View contentView2;
    private EasyRecyclerView recyclerView_c1;
    private EasyRecyclerView recyclerView_c2;
    private RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    private RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;
    /**
     * Same "0" sentinel as the place lists: index 0 of ls_cate and ls_cate2 is a "全部" entry.
     */
    private List<CategoryModel> ls_cate=new ArrayList<>();
    private List<CategoryModel.NodeBean> ls_cate2=new ArrayList<>();
    /**
     * The top-level category picked in the popup, held until a second-level row is tapped, because
     * only that tap applies the filter and labels the tab.
     */
    private String cateid=null;
    private String catename=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findbuy);

        // Binding has to come before initData, which uses the bound recyclerView and adapter
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);

        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The popups are built here rather than in onCreate, once, on the first focus change.
        // Later focus changes keep the existing windows and adapters, so the selection state
        // (deep, str_p*, cateid) and the place list stay in step.
        if (mPopupWindow1 == null) {
            initPopup1();
        }
        if (mPopupWindow2 == null) {
            initPopup2();
        }
    }

    /**
     * Sets up pull-to-refresh, the paging footers and the row click, then loads page one.
     */
    @Override
    protected void initData() {
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        //设置手动下拉的距离为60dp
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        //设置进度View下拉的距离
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_line_light), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(adapter=new RecyclerArrayAdapter<PurchaseModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindBuyHolder(parent);
            }
        });
        // The no-more and error footers call resumeMore when tapped, which keeps load-more able
        // to fire again.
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

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 1000-200, that is 800 ms, before asking for page one; load-more
                // below waits 500 ms.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 1000-200);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        // Opens the detail screen for the tapped row, then writes the row into the local browse
        // history.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent=new Intent(FindBuyActivity.this,FindBuyDetailActivity.class);
                // The position indexes ls_buy, which getData clears and appends together with the
                // adapter, so both keep the same order.
                intent.putExtra("id",ls_buy.get(position).getQiugou_id());
                intent.putExtra("type",0);
                startActivity(intent);


                QueryUtils.purchase_addcheck.setParameter(0,GetTime.getInstance().FormatTime(2));//0 日期
                QueryUtils.purchase_addcheck.setParameter(1,ls_buy.get(position).getQiugou_id());//1 id
                //添加到数据库，如果之前就有，则更新数量
                if(QueryUtils.purchase_addcheck.list().size()>0){
                    // When the check query finds a row for this date and id, the first match is
                    // reused and its count, which tallies how often the request was opened, goes
                    // up by one instead of inserting a duplicate.
                    PurchaseModel purchase_his_0=QueryUtils.purchase_addcheck.list().get(0);
                    purchase_his_0.setCount(purchase_his_0.getCount()+1);
                    MyApplication.getInstances().getDaoSession().getPurchaseModelDao().update(purchase_his_0);
                }else{
                    //添加到浏览历史数据库
                    PurchaseModel purchase_his=new PurchaseModel(
                            null,
                            ls_buy.get(position).getQiugou_id(),
                            ls_buy.get(position).getCategory_name(),
                            ls_buy.get(position).getMass(),
                            ls_buy.get(position).getMass_type(),
                            ls_buy.get(position).getUser_id(),
                            ls_buy.get(position).getPurchaser(),
                            ls_buy.get(position).getCity(),
                            ls_buy.get(position).getPhone(),
                            ls_buy.get(position).getQua_mark(),
                            ls_buy.get(position).getCreate_time(),
                            ls_buy.get(position).getContact_user(),
                            ls_buy.get(position).getContact_phone(),
                            ls_buy.get(position).getProvince(),
                            ls_buy.get(position).getDistract(),
                            ls_buy.get(position).getPrice(),
                            System.currentTimeMillis(),
                            Long.parseLong(GetTime.getInstance().FormatTime(2)),
                            1);
                    // The null first argument leaves the key for greenDAO to assign on insert. The
                    // row also stores the current time in milliseconds and the formatted date as a
                    // number, so FormatTime(2) must return digits only or Long.parseLong throws
                    // before the insert. Count starts at 1.
                    MyApplication.getInstances().getDaoSession().getPurchaseModelDao().insert(purchase_his);
                }
            }
        });

        // The first load runs as a refresh, so page starts at 1.
        getData(true);
    }

    /**
     * title_right opens the search screen with type 3. sort1 reloads the stored history before
     * showing the place popup, so places saved by addHis since the last open appear as tags,
     * trimmed to six.
     */
    @OnClick({R.id.title_back, R.id.sort1, R.id.sort2, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                Intent intent_search=new Intent(FindBuyActivity.this,SearchActivity.class);
                intent_search.putExtra("type",3);
                startActivity(intent_search);
                break;
            case R.id.sort1:
                refreshHis();
                showPopup(1);
                break;
            case R.id.sort2:
                showPopup(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from whichever filters are set and asks for ten rows of the current page.
     * Example: after a refresh page is 1; three load-mores then ask for pageIndex 2, 3 and 4, and
     * if the last fails page drops back to 3.
     */
    private void getData(boolean isrefresh){
        if (isrefresh){
            page=1;
        }else {
            // page is raised before the request. A failed load-more rolls it back, so the next
            // attempt asks for the same page again.
            page++;
        }
        Map<String,String> params=new HashMap<>();
        // user_id is sent only when a user id is stored.
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if(params_city!=null) {
            params.put("city_name", params_city);
        }
        if(params_category_id!=null) {
            params.put("category_id", params_category_id);
        }
        if(params_sub_category_id!=null) {
            params.put("sub_category_id", params_sub_category_id);
        }
        params.put("price_sort", params_sort);
        params.put("pageIndex", page+"");
        params.put("pageSize", "10");

        Observable<HttpResult<List<PurchaseModel>>> ob= Api.getDefault().purchase(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseModel>>(this) {
            @Override
            protected void _onNext(List<PurchaseModel> ls) {
                // On refresh the old rows are dropped only once the new page has arrived, so a
                // slow response keeps the current list visible until then; adapter and ls_buy
                // change together to stay aligned.
                if (isrefresh){
                    adapter.clear();
                    ls_buy.clear();
                }
                adapter.addAll(ls);
                ls_buy.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast, which is the network hint
                // when offline and otherwise the error message. A failed load-more steps page back,
                // stops the load-more footer and keeps the rows already loaded.
                if (isrefresh) {
                    adapter.clear();
                    ls_buy.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }else {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        },"purchase", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    /**
     * Builds the place popup: history tags on top, a grid of places below and a return button for
     * going up a level. The grid starts on the province list with deep at its initial value of 1,
     * and later taps swap the grid between ls_province, ls_city and ls_county.
     */
    private void initPopup1(){
        contentView1= LayoutInflater.from(this).inflate(R.layout.popup_place, null);
        // 创建PopupWindow对象
        mPopupWindow1 = new MyPopupWindow(contentView1,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        flowlayout= (TagFlowLayout) contentView1.findViewById(R.id.flowlayout);
        easyRecyclerView=(EasyRecyclerView)contentView1.findViewById(R.id.recyclerView);
        ln_return=(LinearLayout)contentView1.findViewById(R.id.ln_back);
        tv_place=(TextView)contentView1.findViewById(R.id.t_place);

        // Tapping v1 closes the popup and unselects the place tab, the same as dismissPopup(1).
        View v1=(View)contentView1.findViewById(R.id.v1);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow1.dismiss();

                ln_sort1.setSelected(false);
            }
        });

        adapter_his=new TagAdapter<String>(ls_history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(FindBuyActivity.this).inflate(R.layout.flow_item3,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }

            // Returning false leaves every tag unselected; tags act only through the click
            // listener below.
            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };
        flowlayout.setAdapter(adapter_his);
        // A history tag applies its place directly as city_name and reloads. It is not added to
        // history again, and deep and the str_p names stay as they were.
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                params_city=ls_history.get(position);
                tv_place_2.setText(params_city);
                isHisClick=true;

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

        // refreshHis uses adapter_his, so it can run only after that adapter is set above.
        refreshHis();

        easyRecyclerView=(EasyRecyclerView)contentView1.findViewById(R.id.recyclerView);
        // Four places per row.
        easyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration2 dividerDecoration = new DividerGridItemDecoration2(this,1,0xffDFDFDF);
        easyRecyclerView.addItemDecoration(dividerDecoration);

        easyRecyclerView.setAdapter(adapter_place=new RecyclerArrayAdapter<Place>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlaceHolder(parent);
            }
        });
        // Each tap either goes one level down or applies a filter. Example: a province row at deep
        // 1 loads its cities and sets deep to 2; a city row at deep 2 loads its counties and sets
        // deep to 3; a county row at deep 3 applies that county's name. "全部" at level 2 applies
        // the province name, and at level 3 the city name.
        adapter_place.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if(deep==1) {
                    //加载下一层（市）内容
                    if (!ls_province.get(position).getId().equals("0")) {
                        ln_return.setVisibility(View.VISIBLE);
                        str_p=ls_province.get(position).getName();
                        //从数据库读出
                        QueryUtils.city.setParameter(0,ls_province.get(position).getId());
                        ls_city.clear();
                        ls_city.add(new City("0","0","全部"));
                        ls_city.addAll(QueryUtils.city.list());
                        adapter_place.clear();
                        adapter_place.addAll(ls_city);

                        deep = 2;
                    } else {
                        // The top-level "全部" removes the place filter entirely and is not saved to
                        // history.
                        params_city = null;
                        tv_place_2.setText("全部");
                        getData(true);
                        dismissPopup(1);
                    }
                }else if(deep==2){
                    if(!ls_city.get(position).getPlaceId().equals("0")){
                        str_p2=ls_city.get(position).getName();
                        //从数据库读出
                        QueryUtils.county.setParameter(0,ls_city.get(position).getId());
                        ls_county.clear();
                        ls_county.add(new County("0","0","全部"));
                        ls_county.addAll(QueryUtils.county.list());
                        adapter_place.clear();
                        adapter_place.addAll(ls_county);

                        deep=3;
                    }else{
                        // Applying a place leaves deep unchanged, so the popup reopens on the same
                        // level's list.
                        params_city = str_p;
                        tv_place_2.setText(str_p);
                        addHis(params_city);
                        getData(true);
                        dismissPopup(1);
                    }
                } else if(deep==3){
                    if(!ls_county.get(position).getId().equals("0")){
                        str_p3=ls_county.get(position).getName();

                        params_city = str_p3;
                    }else{
                        params_city = str_p2;
                    }
                    tv_place_2.setText(params_city);

                    addHis(params_city);
                    getData(true);
                    dismissPopup(1);
                }
                // Example: after picking province P and then city C, the header reads "P C " with
                // a trailing space, since str_p3 is still empty.
                tv_place.setText(str_p+" "+str_p2+" "+str_p3);
            }
        });

        // Stepping back blanks the name of the level being left and shows the parent list again
        // from ls_province or ls_city, which still hold their earlier contents. At deep 1 the
        // button is hidden, and a click would change only the header text.
        ln_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deep==2){
                    str_p2="";
                    deep=1;
                    ln_return.setVisibility(View.GONE);
                    adapter_place.clear();
                    adapter_place.addAll(ls_province);
                }else if(deep==3){
                    str_p3="";
                    deep=2;
                    adapter_place.clear();
                    adapter_place.addAll(ls_city);

                }
                tv_place.setText(str_p+" "+str_p2+" "+str_p3);
            }
        });

        // Top level: a "全部" entry with id "0", then one Province per row the city query returns
        // for parent id "100000", built from that row's region id and name.
        ls_province.clear();
        ls_province.add(new Province("0","全部"));
        QueryUtils.city.setParameter(0,"100000");
        for (City city : QueryUtils.city.list()) ls_province.add(new Province(city.getRegion_id(), city.getName()));
        adapter_place.addAll(ls_province);
    }
    /**
     * Set to false by addHis when the place is already in the history, and reset to true at the
     * end of each addHis call.
     */
    boolean tag_his=true;
    /**
     * Reloads the history tags from the list stored under "his_supply_buy"; with nothing stored
     * the tag list ends up empty.
     */
    private void refreshHis(){
        //加载历史
        ls_history.clear();
        if(SharedPreferenceUtils.getInstance().get("his_supply_buy")!=null){
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_supply_buy")).getLs());
        }
        //只保留最近的6条
        if(ls_history.size()>6) {
            // Removes from the front, where the oldest entries are. Example: with 8 entries the
            // loop runs for len 8 and 7, each time removing index 0 (i++ after the remove and i--
            // in the update cancel out), leaving the last 6.
            for (int i = 0, len = ls_history.size(); len - 6 > 0; len--, i--) {
                ls_history.remove(i++);
            }
        }
        // Only the in-memory list is trimmed; the stored copy shrinks when addHis next saves
        // ls_history back.
        adapter_his.notifyDataChanged();
    }
    /**
     * Appends the place only if an equal string is not already in the list, then saves the whole
     * list under "his_supply_buy". The visible tags are not redrawn here; refreshHis picks the
     * change up on the next place tab click.
     */
    private void addHis(String place){
        for(int i=0;i<ls_history.size();i++){
            if(ls_history.get(i).equals(place)){
                tag_his=false;break;
            }
        }
        if(tag_his){
            ls_history.add(place);
            HistoryKeywordModel historyKeywordModel=new HistoryKeywordModel("his",ls_history);

            SharedPreferenceUtils.getInstance().save("his_supply_buy",historyKeywordModel);
        }
        tag_his=true;
    }

    /**
     * Builds the category popup: top-level categories on the left and the subcategories of the
     * picked one on the right. Categories already in ls_cate are reused; otherwise getDataCate
     * fetches them.
     */
    private void initPopup2(){
        contentView2= LayoutInflater.from(this).inflate(R.layout.popup_class, null);
        // 创建PopupWindow对象
        mPopupWindow2 = new MyPopupWindow(contentView2,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView_c1= (EasyRecyclerView) contentView2.findViewById(R.id.recyclerView);
        recyclerView_c2=(EasyRecyclerView)contentView2.findViewById(R.id.recyclerView2);

        View v2=(View)contentView2.findViewById(R.id.v2);
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow2.dismiss();

                ln_sort2.setSelected(false);
            }
        });

        recyclerView_c1.setLayoutManager(new LinearLayoutManager(this));

        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_bg), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView_c1.addItemDecoration(itemDecoration);
        recyclerView_c1.setAdapterWithProgress(adapter_p_c1=new RecyclerArrayAdapter<CategoryModel>(this) {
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
                //加载二级分类内容
                if(!ls_cate.get(position).getCategory_id().equals("0")){
                    // Picking a top-level category only fills the second column and remembers its
                    // id and name; no request is sent until a second-level row is tapped.
                    ls_cate2.clear();
                    ls_cate2.add(new CategoryModel.NodeBean("0","全部"));
                    ls_cate2.addAll(ls_cate.get(position).getNode());
                    adapter_p_c2.clear();
                    adapter_p_c2.addAll(ls_cate2);

                    cateid=ls_cate.get(position).getCategory_id();
                    catename=ls_cate.get(position).getCategory_name();
                } else {
                    // The top-level "全部" clears both category filters and reloads at once.
                    params_category_id=null;
                    params_sub_category_id=null;
                    tv_cate.setText("全部");
                    getData(true);
                    dismissPopup(2);
                }
            }
        });

        recyclerView_c2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_c2.setAdapterWithProgress(adapter_p_c2=new RecyclerArrayAdapter<CategoryModel.NodeBean>(this) {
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
                // The second-level "全部" entry filters by the top-level category alone and labels
                // the tab with its name.
                if(!ls_cate2.get(position).getCategory_id().equals("0")) {
                    params_category_id = cateid;
                    params_sub_category_id = ls_cate2.get(position).getCategory_id();
                    tv_cate.setText(ls_cate2.get(position).getName());
                }else{
                    params_category_id = cateid;
                    params_sub_category_id = null;
                    tv_cate.setText(catename);
                }
                getData(true);
                dismissPopup(2);
            }
        });

        if(ls_cate.size()>0){
            adapter_p_c1.addAll(ls_cate);
        }else{
            getDataCate();
        }
    }

    /**
     * On a non-empty response, replaces ls_cate with a "全部" entry (id "0", no children) followed
     * by the server's categories and shows them in the first column. An empty response leaves
     * ls_cate and the column as they were.
     */
    private void getDataCate(){
        Observable<HttpResult<List<CategoryModel>>> ob= Api.getDefault().category();

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(FindBuyActivity.this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
                if(ls.size()>0){
                    ls_cate.clear();
                    ls_cate.add(new CategoryModel("0","全部",new ArrayList<>()));
                    ls_cate.addAll(ls);

                    adapter_p_c1.addAll(ls_cate);
                }
            }
        },"category", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,true,true,false);
    }

    /**
     * Toggles the requested popup below line and matches its tab's selected state, then closes the
     * other popup and unselects its tab, so this method never leaves both open.
     */
    private void showPopup(int i){
        switch(i){
            case 1:
                if(mPopupWindow1.isShowing()){
                    mPopupWindow1.dismiss();
                    ln_sort1.setSelected(false);
                }else {
                    mPopupWindow1.showAsDropDown(line);
                    ln_sort1.setSelected(true);
                }
                mPopupWindow2.dismiss();
                ln_sort2.setSelected(false);
                break;
            case 2:
                if(mPopupWindow2.isShowing()){
                    mPopupWindow2.dismiss();
                    ln_sort2.setSelected(false);
                }else {
                    mPopupWindow2.showAsDropDown(line);
                    ln_sort2.setSelected(true);
                }
                mPopupWindow1.dismiss();
                ln_sort1.setSelected(false);
                break;
        }
    }

    /**
     * Closes one popup and unselects its tab; each filter path calls it right after starting the
     * refresh.
     */
    private void dismissPopup(int i){
        switch(i){
            case 1:
                mPopupWindow1.dismiss();
                ln_sort1.setSelected(false);
                break;
            case 2:
                mPopupWindow2.dismiss();
                ln_sort2.setSelected(false);
                break;
        }
    }
}
