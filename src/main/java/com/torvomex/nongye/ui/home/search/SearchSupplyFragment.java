/*
 * Runs a supply search screen with a history tag cloud and a hot keyword tag cloud above a paged
 * result list. initFragmentData wires the pull-to-refresh and load-more list and both tag clouds,
 * then loads saved history and requests hot keywords. Tag taps, list gestures and the public
 * search method all end in getData, which builds the query map from the params_ fields and the
 * page counter. Results are held twice, in the adapter and in ls_supply, and item clicks index
 * ls_supply by adapter position, so both lists are cleared and filled together. The host context
 * is cast to SearchActivity for setEt and to BaseActivity for its lifecycle subject, so it must be
 * both.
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.model.HistoryKeywordModel;
import com.torvomex.nongye.retrofit.enity.HotKeywordModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.find.FindSupplyDetailActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.FindSupplyHolder;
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
 * 搜索供应页
 */
@SuppressLint("ValidFragment")
public class SearchSupplyFragment extends LazyLoadFragment {

    //region view
    @BindView(R.id.flowlayout1)
    TagFlowLayout tagFlowLayout1;
    @BindView(R.id.flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.search_ln)
    LinearLayout ln_his;

    /**
     * Set by the one-argument constructor, otherwise filled from getActivity in initFragmentData;
     * every request and tag tap casts it to the host activity types.
     */
    private Context context;
    private RecyclerArrayAdapter<IndexModel> adapter;
    private TagAdapter<String> adapter_his;
    private TagAdapter<HotKeywordModel> adapter_hot;
    //endregion

    //region 请求参数
    private List<IndexModel> ls_supply = new ArrayList<IndexModel>();
    /**
     * One-based page index: getData resets it to 1 on refresh, increments it before a load-more
     * and decrements it again when that load-more fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Sent as price_sort on every request.
     */
    private String params_sort = "0";//升序降序
    /**
     * Sent as global_search when non-null; set by search and by taps on history or hot tags, and
     * kept for later load-more pages.
     */
    private String params_search;//全局搜索
    /**
     * These three are sent as s_qtid, s_min_value and s_max_value only when non-null and
     * non-empty.
     */
    private String params_qu_id = null;
    private String params_qu_start = null;
    private String params_qu_end = null;

    /**
     * City and the two category fields are sent as city_name, category_id and sub_category_id only
     * when non-null.
     */
    private String params_city;
    private String params_category_id;
    private String params_sub_category_id;
    private String params_province;

    /**
     * Backing list for the history tag cloud; refreshHis rebuilds it from preferences and keeps at
     * most the 10 newest entries.
     */
    private List<String> ls_history = new ArrayList<>();
    /**
     * Backing list for the hot tag cloud; getHotKey replaces it only when the reply is non-empty
     * and empties it on failure.
     */
    private List<HotKeywordModel> ls_hot = new ArrayList<>();
    //endregion

    boolean tag_his = true;

    /**
     * Stores the given context; the no-argument form leaves it null so initFragmentData falls back
     * to the host activity.
     */
    public SearchSupplyFragment(Context context) {
        this.context = context;
    }

    public SearchSupplyFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_item;
    }

    @Override
    protected void initFragmentData() {
        // Must run before any view setup below, since every inflate, dp conversion and later
        // request uses context.
        if (context == null)
            context = getActivity();

        //region rc
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // Pull distance and spinner offset are given in dp and converted to pixels for the device
        // density.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration itemDecoration = new DividerDecoration(context.getResources().getColor(R.color.color_line_light), 1, 0, 0);//color是分割线的颜色值，height是分割线高度
        itemDecoration.setDrawLastItem(false);//是否绘制最后一条分割线
        recyclerView.addItemDecoration(itemDecoration);
        // Each row is a FindSupplyHolder; adapter items stay in the same order as ls_supply.
        adapter = new RecyclerArrayAdapter<IndexModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindSupplyHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        // Tapping the no-more footer, or showing or tapping the error footer, calls
        // resumeMore, so loading can start again.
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
                // Refresh waits 800 ms, then reloads page 1; the getView check skips the load if
                // the fragment's view was destroyed during the delay.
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
                // Load-more waits 500 ms, then requests the next page, with the same
                // destroyed-view guard.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);
            }
        });

        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Position indexes ls_supply, which mirrors the adapter, to pass the supply id to
                // the detail screen.
                Intent intent = new Intent(context, FindSupplyDetailActivity.class);
                //传参
                intent.putExtra("id", ls_supply.get(position).getSupply_id());
                startActivity(intent);

                //插数据库，统计浏览量
                QueryUtils.supply_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                // The local query is bound to FormatTime(2) and the supply id; if it matches a
                // row, that row's count goes up by one, otherwise a new row is inserted from this
                // item with count 1, the current millis and FormatTime(2) parsed as a long.
                QueryUtils.supply_addcheck.setParameter(1, ls_supply.get(position).getSupply_id());
                if (QueryUtils.supply_addcheck.list().size() > 0) {//更新
                    IndexModel index = QueryUtils.supply_addcheck.list().get(0);
                    index.setCount(index.getCount() + 1);
                    MyApplication.getInstances().getDaoSession().getIndexModelDao().update(index);
                } else {//插入
                    IndexModel index_new = new IndexModel(null, ls_supply.get(position).getSupply_id(), ls_supply.get(position).getUser_id(), ls_supply.get(position).getTypeid2(),
                            ls_supply.get(position).getMass(), ls_supply.get(position).getP_type(), ls_supply.get(position).getMass_type(), ls_supply.get(position).getCity(),
                            ls_supply.get(position).getCreate_time(), ls_supply.get(position).getPrice(), ls_supply.get(position).getCategory_name(), ls_supply.get(position).getSupplier()
                            , ls_supply.get(position).getPro_address(), ls_supply.get(position).getRegion_id(),
                            ls_supply.get(position).getProvince(), ls_supply.get(position).getDistract(), System.currentTimeMillis(), Long.parseLong(GetTime.getInstance().FormatTime(2)), 1);
                    MyApplication.getInstances().getDaoSession().getIndexModelDao().insert(index_new);
                }
            }
        });
        //endregion

        //region his
        adapter_his = new TagAdapter<String>(ls_history) {

            // Each history tag is a TextView inflated from flow_item3 without attaching, and
            // setSelected returns false so no tag starts selected.
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        tagFlowLayout1, false);
                tv.setText(s);
                return tv;
            }

            //是否被选中
            @Override
            public boolean setSelected(int position, String s) {

                return false;
            }
        };
        tagFlowLayout1.setAdapter(adapter_his);
        tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Runs a page-1 search for the tapped history keyword and echoes it into the
                // host's input; it is not added to history again.
                params_search = ls_history.get(position);
                ((SearchActivity) context).setEt(params_search);
                getData(true);

                return true;
            }
        });
        tagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        // Needs adapter_his already set, since refreshHis ends by notifying it.
        refreshHis();
        //endregion

        //region hot
        adapter_hot = new TagAdapter<HotKeywordModel>(ls_hot) {

            @Override
            public View getView(FlowLayout parent, int position, HotKeywordModel s) {
                // Hot tags use the same item layout, showing each model's keyword.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        tagFlowLayout2, false);
                tv.setText(s.getKeyword());
                return tv;
            }

            //是否被选中
            @Override
            public boolean setSelected(int position, HotKeywordModel s) {

                return false;
            }
        };
        tagFlowLayout2.setAdapter(adapter_hot);
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Searches the tapped hot keyword, then addHis saves it to history unless it is
                // already there.
                params_search = ls_hot.get(position).getKeyword();
                ((SearchActivity) context).setEt(params_search);
                getData(true);

                addHis(params_search);

                return true;
            }
        });
        tagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        // Hot keywords load once here, when the fragment's data is first set up.
        getHotKey();
        //endregion

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Builds the request from the current filters, adding optional keys only when they hold a
     * value, and fetches one page of 10. For example, a refresh with params_search "x" and no user
     * sends global_search=x, price_sort=0, pageIndex=1 and pageSize=10.
     */
    private void getData(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // The user id is added only when UserInfoUtils reports one.
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        if (params_city != null)
            params.put("city_name", params_city);
        if (params_category_id != null)
            params.put("category_id", params_category_id);
        if (params_sub_category_id != null)
            params.put("sub_category_id", params_sub_category_id);
        if (params_search != null) {
            params.put("global_search", params_search);
        }
        if (params_qu_id != null && !params_qu_id.equals("")) {
            params.put("s_qtid", params_qu_id);
        }
        if (params_qu_start != null && !params_qu_start.equals("")) {
            params.put("s_min_value", params_qu_start);
        }
        if (params_qu_end != null && !params_qu_end.equals("")) {
            params.put("s_max_value", params_qu_end);
        }
        params.put("price_sort", params_sort);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "10");
        Log.e("list测试1", params_qu_id != null ? params_qu_id : "1暂无");
        Log.e("list测试2", params_qu_start != null ? params_qu_start : "2暂无");
        Log.e("list测试3", params_qu_end != null ? params_qu_end : "3暂无");
        Observable<HttpResult<List<IndexModel>>> ob = Api.getDefault().index(params);
        // The subscription is tied to the host activity's DESTROY event through its lifecycle
        // subject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IndexModel>>(context) {
            @Override
            protected void _onNext(List<IndexModel> ls) {
                // A refresh clears both lists before adding, so page 1 replaces old results; a
                // load-more appends the page to both.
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
                // A failed refresh clears the list and shows a toast only for network problems or
                // non-API errors. A failed load-more steps page back and stops the load-more footer.
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                    e.printStackTrace();
                    //没有网
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!(e instanceof ApiException)) {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // Undoes the increment made before this load-more so the next attempt requests
                    // the same page again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Reloads history from the his_supply_search preference into ls_history and redraws the tags;
     * with nothing saved the cloud ends up empty.
     */
    private void refreshHis() {
        ls_history.clear();
        if (SharedPreferenceUtils.getInstance().get("his_supply_search") != null)
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_supply_search")).getLs());
        // Removes index 0 while more than 10 entries remain, dropping the oldest; for example, 13
        // saved keywords lose the first 3 and the last 10 stay, but only in memory.
        if (ls_history.size() > 10) {//跟进最新原则 超过10个顶出最老的
            for (int i = 0, len = ls_history.size(); len - 10 > 0; len--) {
                ls_history.remove(i);
            }
        }
        adapter_his.notifyDataChanged();
    }

    /**
     * Requests hot keywords with key_type "1"; an empty reply leaves the current tags in place.
     */
    private void getHotKey() {
        Map<String, String> params = new HashMap<>();
        params.put("key_type", "1");
        Observable<HttpResult<List<HotKeywordModel>>> ob = Api.getDefault().hot_keyword(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HotKeywordModel>>(context) {
            @Override
            protected void _onNext(List<HotKeywordModel> ls) {
                if (ls.size() > 0) {
                    ls_hot.clear();
                    ls_hot.addAll(ls);
                    adapter_hot.notifyDataChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("findsupply", String.valueOf(e.getMessage()));
                // A failure empties the hot tags and also the result list, then shows the same
                // network or general toast as a failed refresh.
                ls_hot.clear();
                adapter_hot.notifyDataChanged();
                adapter.clear();
                ls_supply.clear();
                e.printStackTrace();
                //没有网
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (!(e instanceof ApiException)) {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "hot_keyword", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Entry point for the host: stores the keyword and reloads page 1; it does not add the keyword
     * to history.
     */
    public void search(String params) {
        params_search = params;
        getData(true);
    }

    /**
     * 手动添加历史
     *
     * @param keyword
     */
    public void addHis(String keyword) {
        // Scans for an equal keyword; tag_his goes false on a match, so only a new keyword is
        // appended and the whole list saved. The flag is reset to true afterwards for the next
        // call, and refreshHis then reloads and trims. For example, history [a, b] plus "b" saves
        // nothing, while "c" saves [a, b, c].
        for (int i = 0; i < ls_history.size(); i++) {
            if (ls_history.get(i).equals(keyword)) {
                tag_his = false;
                break;
            }
        }
        if (tag_his) {
            ls_history.add(keyword);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his", ls_history);
            SharedPreferenceUtils.getInstance().save("his_supply_search", historyKeywordModel);
        }
        tag_his = true;
        refreshHis();
    }

    /**
     * 是否显示历史
     */
    public void showLn(int state) {
        // State 1 shows the history panel and empties both result lists so old results do not
        // reappear; any other value shows the list with its current contents.
        if (state == 1) {
            ln_his.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ls_supply.clear();
            adapter.clear();
        } else {
            ln_his.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
