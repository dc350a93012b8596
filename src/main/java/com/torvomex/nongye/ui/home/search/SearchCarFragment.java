/*
 * Runs the car search screen inside a SearchActivity. A tag panel shows saved and hot keywords, a
 * paged result list shows cars, and showLn switches between the two. Keyword taps, search and the
 * swipe and load-more callbacks all lead to getData. getData builds a filter map from the public
 * params fields and the static length and type ids, then fills the adapter and ls_car together.
 * Search history is kept in shared preferences under "his_car_search" and is reloaded by
 * refreshHis after each addHis. initFragmentData must run before getData, addHis or showLn, since
 * it creates the adapters they use.
 */
package com.torvomex.nongye.ui.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.model.HistoryKeywordModel;
import com.torvomex.nongye.retrofit.enity.CarListModel;
import com.torvomex.nongye.retrofit.enity.HotKeywordModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.source.CarDetailActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.CarHolder;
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
 * The fragment keeps the Context passed to its constructor and casts it to SearchActivity and
 * BaseActivity, so it must be created by a SearchActivity that extends BaseActivity; a re-created
 * instance built through the no-arg constructor takes its activity when its view is set up.
 */
@SuppressLint("ValidFragment")
public class SearchCarFragment extends LazyLoadFragment {

    /**
     * Set by the one-arg constructor or, when null, by initFragmentData. It is cast to
     * SearchActivity and to BaseActivity for lifecycleSubject, and it also serves as the
     * subscribers' context and the inflater source.
     */
    private Context context;

    @BindView(R.id.flowlayout1)
    TagFlowLayout tagFlowLayout1;
    @BindView(R.id.flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<CarListModel> adapter;
    /**
     * Mirrors the adapter's rows in the same order, so a click position indexes this list; every
     * add and clear touches both.
     */
    private List<CarListModel> ls_car = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex. A refresh resets it, a load-more advances it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * In-memory copy of the saved history, trimmed to the last ten entries by refreshHis; it also
     * backs adapter_his.
     */
    private List<String> ls_history = new ArrayList<>();
    private List<HotKeywordModel> ls_hot = new ArrayList<>();
    private TagAdapter<String> adapter_his;
    private TagAdapter<HotKeywordModel> adapter_hot;
    /**
     * Scratch flag for addHis: it is cleared when the keyword is already present and set back to
     * true at the end of every call.
     */
    boolean tag_his = true;
    @BindView(R.id.search_ln)
    LinearLayout ln_his;

    /**
     * Static, so these two filters are shared by every instance of the class; getData sends each
     * one whenever it is non-null.
     */
    public static String params_car_length_id, params_car_type_id;

    /**
     * Each non-null field becomes a request parameter in getData; a null field leaves that filter
     * out.
     */
    public String params_is_mine, params_source_province, params_source_city, params_source_district,
            params_destination_province, params_destination_city, params_destination_district, params_search;

    public SearchCarFragment(Context context){
        this.context = context;
    }

    /**
     * Used when the fragment is built without a context; context stays null until initFragmentData
     * fills it from getActivity.
     */
    public SearchCarFragment(){
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_item;
    }

    @Override
    protected void initFragmentData() {
        // Must come before the adapters below, whose inflaters, casts and subscribers read
        // context.
        if(context == null)
            context = getActivity();
        recyclerView.getSwipeToRefresh().setColorSchemeResources(
                R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(),60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0,
                PxDp.dip2px(getActivity(), 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Stores the new adapter in the field in the same step, because the footer, refresh and
        // click listeners below all read it.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CarListModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarHolder(parent);
            }
        });
        // Both the no-more and error footers call resumeMore when clicked, so tapping the footer
        // retries loading.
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
                // The refresh runs after 800 ms; the view check skips the request if the
                // fragment's view was destroyed in the meantime.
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
                // Load-more waits 500 ms and uses the same view check as refresh.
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
                // Opens the detail screen with the car id, then records the visit in the local
                // database.
                Intent intent = new Intent(context, CarDetailActivity.class);
                intent.putExtra("id", ls_car.get(position).getCar_id());
                startActivity(intent);
                // The query takes the formatted time as its first parameter and the car id as its
                // second. A match means the car is already recorded for that time, so its count
                // goes up by one.
                QueryUtils.car_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                QueryUtils.car_addcheck.setParameter(1, ls_car.get(position).getCar_id());
                if(QueryUtils.car_addcheck.list().size() > 0){
                    CarListModel cardb = QueryUtils.car_addcheck.list().get(0);
                    cardb.setCount(cardb.getCount() + 1);
                    MyApplication.getInstances().getDaoSession().getCarListModelDao().update(cardb);
                }else {
                    // With no match, a copy of the row is stored with count 1 and the current
                    // epoch millis. The same formatted time is parsed as a long, which throws
                    // NumberFormatException if FormatTime(2) returns anything but digits.
                    CarListModel car = new CarListModel(null, ls_car.get(position).getCar_id(),
                            ls_car.get(position).getDriver(), ls_car.get(position).getCategory_id(),
                            ls_car.get(position).getCategory_name(), ls_car.get(position).getCar_plate_id(),
                            ls_car.get(position).getCar_plate_type(), ls_car.get(position).getPlate_number(),
                            ls_car.get(position).getNote(), ls_car.get(position).getPay_load(),
                            ls_car.get(position).getCar_length_id(), ls_car.get(position).getCar_length_value(),
                            ls_car.get(position).getCar_type_id(), ls_car.get(position).getCar_type_name(),
                            ls_car.get(position).getCreate_time(), ls_car.get(position).getExpect_freight(),
                            ls_car.get(position).getSource_province(), ls_car.get(position).getSource_city(),
                            ls_car.get(position).getSource_district(), ls_car.get(position).getDestination_province(),
                            ls_car.get(position).getDestination_city(), ls_car.get(position).getDestination_district(),
                            System.currentTimeMillis(), Long.parseLong(GetTime.getInstance().FormatTime(2)), 1);
                    MyApplication.getInstances().getDaoSession().getCarListModelDao().insert(car);
                }
            }
        });

        adapter_his = new TagAdapter<String>(ls_history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.flow_item3, tagFlowLayout1, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                // Returning false keeps every tag unselected, so the tags act only as buttons.
                return false;
            }
        };
        tagFlowLayout1.setAdapter(adapter_his);
        tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag is already in the history, so unlike a hot tag it is not passed to
                // addHis.
                params_search = ls_history.get(position);
                ((SearchActivity)context).setEt(params_search);
                getData(true);
                return true;
            }
        });
        tagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        refreshHis();

        adapter_hot = new TagAdapter<HotKeywordModel>(ls_hot) {
            @Override
            public View getView(FlowLayout parent, int position, HotKeywordModel s) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.flow_item3, tagFlowLayout2, false);
                tv.setText(s.getKeyword());
                return tv;
            }

            @Override
            public boolean setSelected(int position, HotKeywordModel s) {
                return false;
            }
        };
        tagFlowLayout2.setAdapter(adapter_hot);
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                params_search = ls_hot.get(position).getKeyword();
                ((SearchActivity)context).setEt(params_search);
                getData(true);
                // addHis skips the keyword if an equal one is already in the history.
                addHis(params_search);
                return true;
            }
        });
        tagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // No getData call is made here and lazyLoad is empty, so results load only on a search, a
        // tag tap or a swipe.
        getHotKey();
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * isrefresh true restarts at page 1 and replaces the rows; false requests the next page and
     * appends to it. Example: after two load-mores page is 3, and a refresh sets it back to 1 and
     * clears both lists once the reply arrives.
     */
    public void getData(final boolean isrefresh){
        if(isrefresh){
            page = 1;
        }else{
            page++;
        }

        Map<String, String> params = new HashMap<>();
        // Only non-null values are added, so the map never holds a null value.
        if(UserInfoUtils.getInstance().getUserId() != null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if(params_is_mine != null){
            params.put("is_mine", params_is_mine);
        }
        if(params_source_province != null){
            params.put("source_province", params_source_province);
        }
        if(params_source_city != null){
            params.put("source_city", params_source_city);
        }
        if(params_source_district != null){
            params.put("source_district", params_source_district);
        }
        if(params_destination_province != null){
            params.put("destination_province", params_destination_province);
        }
        if(params_destination_city != null){
            params.put("destination_city", params_destination_city);
        }
        if(params_destination_district != null){
            params.put("destination_district", params_destination_district);
        }
        if(params_car_length_id != null){
            params.put("car_length_id", params_car_length_id);
        }
        if(params_car_type_id != null){
            params.put("car_type_id", params_car_type_id);
        }
        if(params_search != null){
            params.put("global_search", params_search);
        }
        params.put("pageIndex", ""+page);
        // Every request asks for ten rows.
        params.put("pageSize", "10");
        Observable<HttpResult<List<CarListModel>>> ob = Api.getDefault().carList(params);
        // The subscription is tied to the activity's lifecycleSubject with the DESTROY event, so
        // context must be a BaseActivity or this cast throws ClassCastException.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarListModel>>(context) {
            @Override
            protected void _onNext(List<CarListModel> ls) {
                // Clearing waits for the reply, so the old rows stay visible while a refresh is in
                // flight.
                if(isrefresh) {
                    adapter.clear();
                    ls_car.clear();
                }
                adapter.addAll(ls);
                ls_car.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast. A failed load-more only
                // stops the footer, so rows that were already loaded stay on screen, and page is
                // stepped back so the same page is requested again.
                if(isrefresh) {
                    adapter.clear();
                    ls_car.clear();
                    e.printStackTrace();
                    if(!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())){
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }else{
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                }else {
                    // Example: a failed request for page 3 leaves page at 2, and the next resumed
                    // load-more increments it back to 3.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "carList", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    private void refreshHis(){
        ls_history.clear();
        // When nothing is saved yet, the list stays empty; a stored value must be a
        // HistoryKeywordModel for the cast to succeed.
        if(SharedPreferenceUtils.getInstance().get("his_car_search") != null){
            ls_history.addAll(((HistoryKeywordModel)SharedPreferenceUtils.getInstance().get("his_car_search")).getLs());
        }
        // Drops entries from the front until ten remain, keeping the newest, since addHis appends.
        // Example: with 12 entries the loop runs for i = 12 and i = 11, and each pass removes
        // index 0 because j goes 0, -1, 0, which leaves the last 10.
        if(ls_history.size() > 10){
            int j = 0;
            for(int i = ls_history.size(); i-10 > 0; i--){
                ls_history.remove(j--);
                j++;
            }
        }
        // Trimming changes only the shown list; the stored copy stays as it was saved.
        adapter_his.notifyDataChanged();
    }

    private void getHotKey(){
        Map<String, String> params = new HashMap<>();
        params.put("key_type", "4");
        Observable<HttpResult<List<HotKeywordModel>>> ob = Api.getDefault().hot_keyword(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HotKeywordModel>>(context) {
            @Override
            protected void _onNext(List<HotKeywordModel> ls) {
                // An empty reply keeps the hot tags already shown.
                if(ls.size() > 0) {
                    ls_hot.clear();
                    ls_hot.addAll(ls);
                    adapter_hot.notifyDataChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("findsupply", String.valueOf(e.getMessage()));
                // A failure here clears both the hot tags and any search results, which getData's
                // load-more error path does not do.
                ls_hot.clear();
                adapter_hot.notifyDataChanged();
                adapter.clear();
                ls_car.clear();
                e.printStackTrace();
                if(!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())){
                    ToastUtils.getInstance().toastShow("请检查网络");
                }else{
                    ToastUtils.getInstance().toastShow(e.getMessage());
                }
            }
        }, "hot_keyword", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Public entry point for a new keyword: it replaces the keyword filter and restarts at page 1.
     */
    public void search(String params){
        this.params_search = params;
        getData(true);
    }

    /**
     * Appends the keyword unless an equal one is already in ls_history, saves the whole list under
     * "his_car_search", then reloads it through refreshHis.
     */
    public void addHis(String keyword){
        for(int i=0; i<ls_history.size(); i++){
            if(ls_history.get(i).equals(keyword)){
                tag_his = false;
                break;
            }
        }
        if(tag_his) {
            // The saved list is the trimmed in-memory list plus the new keyword, so the stored
            // history holds at most eleven entries.
            ls_history.add(keyword);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his", ls_history);
            SharedPreferenceUtils.getInstance().save("his_car_search", historyKeywordModel);
        }
        tag_his = true;
        refreshHis();
    }

    /**
     * Type 1 shows the history panel and drops the current results; any other value shows the
     * result list without reloading it.
     */
    public void showLn(int type){
        if(type == 1){
            ln_his.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ls_car.clear();
            adapter.clear();
        }else{
            ln_his.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
