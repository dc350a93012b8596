/*
 * Shows purchase-request search results in a paged pull-to-refresh list, above which sit tag
 * panels of recent and hot keywords. initFragmentData wires everything once: the swipe-refresh and
 * load-more callbacks, history and hot tag clicks, and the search() entry point all end in
 * getData, which builds the request from the nullable filter fields and the page counter. Results
 * go into both the adapter and ls_buy in the same order, because row clicks index ls_buy by
 * adapter position. The hosting context must be a SearchActivity, for setEt, and a BaseActivity,
 * for lifecycleSubject, or the casts throw.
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
import com.torvomex.nongye.retrofit.enity.PurchaseModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.find.FindBuyDetailActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.FindBuyHolder;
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
 * Suppresses the lint check against the constructor that takes a Context; when the system
 * re-creates the fragment it uses the no-argument one, so context stays null until
 * initFragmentData falls back to getActivity().
 */
@SuppressLint("ValidFragment")
public class SearchPurchaseFragment extends LazyLoadFragment {
    private Context context;
    /**
     * Mirrors the adapter's rows so a clicked position can be read back here; every clear and
     * addAll is applied to both lists together.
     */
    private List<PurchaseModel> ls_buy = new ArrayList<>();
    private RecyclerArrayAdapter<PurchaseModel> adapter;
    /**
     * One-based page last requested; getData moves it before building the request and steps it
     * back after a failed load-more.
     */
    private int page = 1;
    private String params_province;
    private String params_city;
    private String params_category_id;
    private String params_sub_category_id;
    private String params_search;
    private String params_sort = "0";
    private TagAdapter<String> adapter_his;
    private TagAdapter<HotKeywordModel> adapter_hot;
    private List<String> ls_history = new ArrayList<>();
    private List<HotKeywordModel> ls_hot = new ArrayList<>();
    /**
     * Scratch flag for addHis: it is true on entry, set false when the keyword is already stored,
     * and reset to true before addHis returns.
     */
    boolean tag_his = true;

    @BindView(R.id.flowlayout1)
    TagFlowLayout tagFlowLayout1;
    @BindView(R.id.flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.search_ln)
    LinearLayout ln_his;

    public SearchPurchaseFragment(Context context) {
        this.context = context;
    }

    public SearchPurchaseFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_item;
    }

    @Override
    protected void initFragmentData() {
        // Covers the no-argument constructor, which leaves context unset.
        if (context == null)
            context = getActivity();
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Pull distance needed to trigger a refresh is 60dp, and the spinner rests 40dp from the
        // top.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_line_light), 1, 0, 0);//color§size§padding§margin
        // Leaves no divider under the final row.
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PurchaseModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindBuyHolder(parent);
            }
        });

        // Calling resumeMore when the no-more or error footer is tapped lets another scroll to
        // the bottom start a new load attempt.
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

        //刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //获取服务器数据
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
                // Same guard for load-more, with a 500 ms delay.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);

            }
        });
        // Opens the detail screen for the clicked row, then records the view in the local database
        // keyed by the day string from FormatTime(2) and the row id: an existing record for that
        // day and id has its count incremented, otherwise a new record is inserted with count 1.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(context, FindBuyDetailActivity.class);
                intent.putExtra("id", ls_buy.get(position).getQiugou_id());
                startActivity(intent);

                //搜索采购记录
                QueryUtils.purchase_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                QueryUtils.purchase_addcheck.setParameter(1, ls_buy.get(position).getQiugou_id());

                if (QueryUtils.purchase_addcheck.list().size() > 0) {
                    PurchaseModel model = QueryUtils.purchase_addcheck.list().get(0);
                    model.setCount(model.getCount() + 1);
                    MyApplication.getInstances().getDaoSession().getPurchaseModelDao().update(model);
                } else {
                    // The null first argument leaves the key for the DAO to assign; the day string
                    // is also parsed as a long here, so it must be all digits or parseLong throws.
                    PurchaseModel model_purchase = new PurchaseModel(null,
                            ls_buy.get(position).getQiugou_id()
                            , ls_buy.get(position).getCategory_name(),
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
                            1
                    );
                    MyApplication.getInstances().getDaoSession().getPurchaseModelDao().insert(model_purchase);
                }
            }
        });

        //历史搜索
        adapter_his = new TagAdapter<String>(ls_history) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        tagFlowLayout1, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String o) {
                // Returning false keeps every tag unselected when the adapter is set.
                return false;
            }
        };
        tagFlowLayout1.setAdapter(adapter_his);
        tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag is already stored, so unlike a hot tag it is not passed to addHis;
                // it only fills the search box and reloads from page 1.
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
        // Must run after adapter_his is created, because refreshHis calls notifyDataChanged on it.
        refreshHis();

        //热门搜索
        adapter_hot = new TagAdapter<HotKeywordModel>(ls_hot) {

            @Override
            public View getView(FlowLayout parent, int position, HotKeywordModel s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        tagFlowLayout2, false);
                tv.setText(s.getKeyword());
                return tv;
            }

            @Override
            public boolean setSelected(int position, HotKeywordModel o) {
                return false;
            }
        };
        tagFlowLayout2.setAdapter(adapter_hot);
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot keyword is both searched and added to the history list.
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

        // Hot keywords are fetched only once, when the fragment's data is set up.
        getHotKey();
    }

    /**
     * Empty because all loading is started from initFragmentData and the search callbacks.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * A refresh resets to page 1 and clears the results on success. Load-more increments page
     * first, and a failed load-more steps page back so the next attempt asks for that page again.
     */
    private void getData(final boolean isrefresh) {
        // Example: after page 1 loads, a load-more requests pageIndex 2; if that fails, page
        // returns to 1 and the next load-more asks for 2 again.
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // Filters that are null are left out of the request; price_sort, pageIndex and pageSize,
        // fixed at 10 rows, are always sent.
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        if (params_province != null)
            params.put("province_name", params_province);
        if (params_city != null)
            params.put("city_name", params_city);
        if (params_category_id != null)
            params.put("category_id", params_category_id);
        if (params_sub_category_id != null)
            params.put("sub_category_id", params_sub_category_id);
        if (params_search != null)
            params.put("global_search", params_search);
        params.put("price_sort", params_sort);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");

        Observable<HttpResult<List<PurchaseModel>>> ob = Api.getDefault().purchase(params);
        // The subscription is tied to the hosting activity's DESTROY event through its
        // lifecycleSubject, under the tag "purchase".
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseModel>>(context) {
            @Override
            protected void _onNext(List<PurchaseModel> ls) {

                // Clearing first makes a refresh replace the results instead of appending; both
                // lists are updated in the same order so positions stay aligned.
                if (isrefresh) {
                    adapter.clear();
                    ls_buy.clear();
                }
                adapter.addAll(ls);
                ls_buy.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog before deciding how to report the failure.
                dismissProgressDialog();
                // Only a failed refresh clears the list and shows a toast. A failed load-more just
                // steps page back, stops the footer and keeps the rows already loaded.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    // The network check comes first, so an offline device gets the network message
                    // even when the error is an ApiException, whose own message is shown only when
                    // the network is up.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "purchase", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    private void refreshHis() {
        // Rebuilds the list from the stored HistoryKeywordModel; when nothing is stored the list
        // stays empty.
        ls_history.clear();
        if (SharedPreferenceUtils.getInstance().get("his_purchase_search") != null)
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_purchase_search")).getLs());

        // keep only the 10 newest entries by dropping the oldest ones
        if (ls_history.size() > 10) {
            // Example: with 13 entries, index 0 is removed three times while len counts down from
            // 13 to 10, leaving the last 10 in their order.
            for (int i = 0, len = ls_history.size(); len - 10 > 0; len--) {
                ls_history.remove(i);
            }
        }
        adapter_his.notifyDataChanged();
    }

    private void getHotKey() {
        Map<String, String> params = new HashMap<>();
        params.put("key_type", "2");
        Observable<HttpResult<List<HotKeywordModel>>> ob = Api.getDefault().hot_keyword(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HotKeywordModel>>(context) {
            @Override
            protected void _onNext(List<HotKeywordModel> ls) {
                // An empty response keeps whatever hot keywords are already shown.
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
                // A failure empties the hot tags and also clears the result list; an ApiException
                // reached while the network is up produces no toast here, unlike in getData.
                ls_hot.clear();
                adapter_hot.notifyDataChanged();
                adapter.clear();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (!(e instanceof ApiException)) {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "hot_keyword", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Entry point for a search typed into the host: it replaces the keyword and reloads from page
     * 1 without touching the history.
     */
    public void search(String params) {
        params_search = params;
        getData(true);
    }

    /**
     * Duplicates are matched by exact string equality; a new keyword is appended at the end, so
     * the newest entry is last and trimming from the front drops the oldest. The whole list is
     * saved, then refreshHis reloads it from storage and trims it.
     */
    public void addHis(String keyword) {
        for (int i = 0; i < ls_history.size(); i++) {
            if (ls_history.get(i).equals(keyword)) {
                tag_his = false;
                break;
            }
        }
        if (tag_his) {
            ls_history.add(keyword);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his", ls_history);
            SharedPreferenceUtils.getInstance().save("his_purchase_search", historyKeywordModel);
        }
        tag_his = true;
        refreshHis();
    }

    /**
     * Type 1 shows the history panel and discards the current results; any other value hides the
     * panel and shows the result list.
     */
    public void showLn(int type) {
        if (type == 1) {
            ln_his.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ls_buy.clear();
            adapter.clear();
        } else {
            ln_his.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
