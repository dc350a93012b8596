/*
 * Shows the screen after a sale is published. A header offers to open the shop or publish again,
 * and below it sits a paged, pull-to-refresh list of InviteModel items from the invite_index API,
 * filtered by sale_id when the intent provides one. initData builds the list, its footers and
 * listeners, then loads page 1. getData sets the page number, sends the request and, in its
 * callback, adds the results to both the adapter and modelList. The two must stay in the same
 * order, because item clicks look up modelList by position.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.invite.InviteModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.tenderer.BidVipProjectDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.tenderer.BidPcrchaseListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PubSaleSuccessActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Created in initData and used by the footer, refresh, load-more and response callbacks.
     */
    RecyclerArrayAdapter<InviteModel> adapter;
    /**
     * One-based number of the page most recently requested; getData sets it before sending, and a
     * failed later page steps it back.
     */
    private int page;
    /**
     * Taken from the launching intent; when null or empty, getData sends no sale_id.
     */
    private String sale_id;
    /**
     * Cleared and appended at the same points as the adapter's data, so a position from an item
     * click selects the same model.
     */
    private List<InviteModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_sale_success);
        // Binding comes after setContentView because ButterKnife looks the ids up in the content
        // that was just set.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("发布成功");
        sale_id = getIntent().getStringExtra("sale_id");
        // Pull-to-refresh triggers after a 60 dp drag and shows its spinner between 0 and 40 dp
        // from the top, with dp converted to px by PxDp.dip2px.
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the call so the listeners below can refer to it; every
        // row uses BidPcrchaseListViewHolder with the argument "1".
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InviteModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BidPcrchaseListViewHolder(parent, "1");
            }
        });
        // Clicking the no-more footer, or showing or clicking the error footer, calls
        // resumeMore, so paging can start again.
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
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 800 ms on the view's handler and then reloads from page 1.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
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
                // Load-more waits 500 ms and then requests the next page.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(PubSaleSuccessActivity.this).inflate(R.layout.head_bid_pub_success, null);
                TextView tvGoshop = (TextView) view.findViewById(R.id.tv_goshop);
                TextView tv_again = (TextView) view.findViewById(R.id.tv_again);
                tvGoshop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both header buttons open another screen and finish this one, so Back
                        // does not return to the success page.
                        openActivity(MyShopActivity.class);
                        finish();
                    }
                });
                tv_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(PubSaleActivity.class);
                        finish();
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PubSaleSuccessActivity.this, BidVipProjectDetailActivity.class);
                // Passes the tapped model's invite_tenders_id to the detail screen along with type
                // "1".
                intent.putExtra("invite_tenders_id", modelList.get(position).getInvite_tenders_id());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // Initial load; the page number is reset to 1 inside getData.
        getData(true);
    }

    /**
     * Refresh sets page to 1; load-more increments it, so starting up and then loading more three
     * times requests pages 1, 2, 3 and 4, each with 10 items.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        // Parameters are all strings and start from a map that already carries the token, with
        // pageIndex and pageSize added here.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(sale_id)) {
            map.put("sale_id", sale_id);
        }
        Observable<HttpResult<List<InviteModel>>> observable = Api.getDefault().invite_index(map);
        // Subscribes with the tag "businessDynamic", the DESTROY lifecycle event and the
        // activity's lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<InviteModel>>(this) {
            @Override
            protected void _onNext(List<InviteModel> list) {
                // page is read when the response arrives; a page-1 result clears the old rows
                // first, so a refresh replaces the list instead of appending to it.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // modelList is updated before the adapter so both hold the new items in the same
                // order.
                modelList.addAll(list);
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog before the error is handled below.
                dismissProgressDialog();
                // If the first page fails, the list is emptied and a network toast is shown only
                // when there is no connection; if a later page fails, paging stops and page steps
                // back, so the next load-more asks for the failed page again.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!TextUtils.isEmpty(e.getMessage())) {
                    }
                } else {
                    page -= 1;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * The back button in the top bar only finishes this activity.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
