/*
 * Lists bills matching the keyword from the "key" extra, fetched from epBillList in pages of 20.
 * initData wires the list: pull to refresh reloads page 1, reaching the footer loads the next
 * page, and tapping a row opens BillItemDetailActivity with that bill's id. getData and its result
 * callbacks share the page field, which decides whether a response replaces the list or is
 * appended to it. modelList is filled alongside the adapter so that a tapped position can be
 * looked up.
 */
package com.torvomex.nongye.ui.businessbill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.bill.BillItemModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.businesscenter.BilllItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 账单搜索结果：按 SearchBillActivity 传来的 "key"（关键字）查所有状态的账单，分页 20 条；点击进账单详情。
 */
public class SearchBillResultActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;

    private String keyword;
    /**
     * 1-based number of the page most recently requested. getData sets it before the request, and
     * the callbacks read it to choose between replacing and appending.
     */
    private int page;
    /** 与 adapter 行一一对应，点击位置取同一条账单 */
    private List<BillItemModel.ListBean> modelList = new ArrayList<>();
    /**
     * Assigned in initData. getData's callbacks clear, fill and stop paging through this adapter.
     */
    RecyclerArrayAdapter<BillItemModel.ListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bill_result);
        // Binding must follow setContentView so the required views exist, and initData depends on
        // the bound fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is missing.
        keyword = getIntent().getStringExtra("key");
        tvTitle.setText(keyword);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows a progress view until the adapter gets data.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BillItemModel.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BilllItemHolder(parent);
            }
        });
        // view_nomore is the footer shown once stopMore is called. view_more is shown at the end
        // of the list, and reaching it calls getData(false).
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SearchBillResultActivity.this, BillItemDetailActivity.class);
                // position indexes modelList, which _onNext fills in step with the adapter.
                intent.putExtra("id", modelList.get(position).getId());
                startActivity(intent);
            }
        });
        // The first load runs as a refresh, so it asks for page 1.
        getData(true);
    }

    private void getData(boolean refresh) {
        // Example: the first load sets page to 1, and two later load-more calls request pages 2
        // and 3.
        if (refresh) {
            page = 1;
        } else {
            // Incremented before the request is sent, so the callbacks see the number of the page
            // that was asked for.
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("order_status", "0");
        map.put("keyword", keyword);
        // Page number and page size are sent as strings because the map holds String values.
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        Observable<HttpResult<List<BillItemModel>>> ob = Api.getDefault().epBillList(map);
        // The callbacks below run for this request. The "epBillList" tag, the DESTROY event,
        // lifecycleSubject and the three false flags go to HttpUtil as given.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BillItemModel>>(this) {
            @Override
            protected void _onNext(List<BillItemModel> ls) {
                // On page 1 both lists are cleared before adding, so a refresh replaces the rows
                // instead of appending to them.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // An empty response ends paging: stopMore replaces the load-more footer with the
                // no-more footer.
                if (ls.isEmpty()) {
                    adapter.stopMore();
                    return;
                }
                // Only the first element of the response is read, and its inner list supplies this
                // page's bills.
                modelList.addAll(ls.get(0).getList());
                adapter.addAll(ls.get(0).getList());
            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden here, so this method dismisses the progress dialog itself.
                dismissProgressDialog();
                // A failed first page empties the list. A failed later page stops paging instead
                // and keeps the rows already shown.
                if (page == 1) {
                    adapter.clear();
                } else {
                    adapter.stopMore();
                }
            }
        }, "epBillList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
