/*
 * Shows a paged list of delivery records for one order, taken from the order_id intent extra.
 * initData sets up an EasyRecyclerView with pull-to-refresh and with load-more, no-more and error
 * footers, then requests the top message and page 1. The page field is shared state: getData(true)
 * resets it, each load-more advances it, and a failed later page steps it back. modelList mirrors
 * the adapter so item clicks can read the record id. Tapping a row opens EpOrderDetailActivity
 * with request code 1000, and an OK result from it reloads the list from page 1.
 */
package com.torvomex.nongye.ui.businesscenter;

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
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.businesscenter.EpDeliverDetailModel;
import com.torvomex.nongye.models.businesscenter.EpMessageTip;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.businesscenter.EpDeliverDetailItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EpDeliverDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_top_text)
    TextView tvTopText;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Current page, starting at 1. The reply handlers compare it with 1 to decide whether to
     * replace or append, so it must match the page that was last requested.
     */
    private int page;

    RecyclerArrayAdapter<EpDeliverDetailModel> adapter;

    private String order_id;

    /**
     * Kept in step with the adapter: both are cleared on page 1 and both receive the same list, so
     * a click position indexes the same record in each.
     */
    private List<EpDeliverDetailModel> modelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_deliver_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("发货明细");
        order_id = getIntent().getStringExtra("order_id");

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(
                R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light
        );
        // A 60dp pull starts a refresh, and the spinner settles 40dp below the top; both values
        // are converted to pixels for this screen's density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows the list's progress view until the adapter receives data.
        easyrecycleview.setAdapterWithProgress(
                adapter = new RecyclerArrayAdapter<EpDeliverDetailModel>(this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new EpDeliverDetailItemHolder(parent);
                    }
                }
        );
        // Tapping the no-more footer re-arms loading, so the end can be checked again on request.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });

        // Tapping the error footer resumes loading, so the tap retries; the page counter has
        // been rolled back to the failed page.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        // Posting through the list view's handler runs getData(true) on the main thread 800 ms
        // after the pull.
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        // Load-more fires when the more footer comes into view; 500 ms later getData(false)
        // requests the next page.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                },500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {//点击item 跳订单详情
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes modelList, so its id is passed on as trans_id;
                // request code 1000 is checked in onActivityResult.
                Intent intent =new Intent(EpDeliverDetailActivity.this,EpOrderDetailActivity.class);
                intent.putExtra("order_id",order_id);
                intent.putExtra("trans_id",modelList.get(position).getId()); //运输列表id
                startActivityForResult(intent,1000);
            }
        });

        // The two requests start together and update different views, so the order in which they
        // finish does not matter.
        getMessageTip();//获取提示
        getData(true);
    }

    /**
     * 获取提示
     */
    private void getMessageTip() {
        Map<String,String> map = MapUtils.createMapWithToken();
        map.put("order_id",order_id);
        Observable<HttpResult<List<EpMessageTip>>> ob= Api.getDefault().epMessageTip(map);
        HttpUtil.getInstance().toSubscribe(ob,new ProgressSubscriber<List<EpMessageTip>>(this) {
            @Override
            protected void _onNext(List<EpMessageTip> ls) {
                // Only the first tip in the returned list is shown in tvTopText.
                EpMessageTip epMessageTip = ls.get(0);
                tvTopText.setText(epMessageTip.getMessage());
            }
        },"epMessageTip", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    /**
     * refresh=true resets to page 1, otherwise page advances by one, e.g. 1 then 2 then 3. The
     * counter is rolled back when a later page fails.
     */
    private void  getData(boolean refresh){
        if (refresh) {
            page = 1;
        } else {
            ++page;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("order_id", order_id);
        // Page number and size are sent as strings because the parameter map is String to String.
        // With 20 per page, page 3 asks for records 41 to 60.
        map.put("pageIndex", page + "");
        map.put("pageSize", 20 + "");
        Observable<HttpResult<List<EpDeliverDetailModel>>> ob = Api.getDefault().getEpDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<EpDeliverDetailModel>>(this) {
            @Override
            protected void _onNext(List<EpDeliverDetailModel> ls) {
                // A reply for page 1 replaces both lists; any later page is appended to them.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // When the first page fails, the list is emptied, and a toast asks the user to
                // check the network if none is available.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e.getMessage() != null && !e.getMessage().equals("")) {
                        }
                    }
                } else {
                    // When a later page fails, page steps back (for example from 3 to 2), so the
                    // next load-more asks for page 3 again. stopMore shows the error footer, and
                    // tapping it resumes loading.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "getEpDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Back closes the screen; tv_right_text opens BuySaleConstractActivity for the same order_id.
     */
    @OnClick({R.id.top_back, R.id.tv_right_text,R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_right_text: //查看购销合同
                Intent intent = new Intent(EpDeliverDetailActivity.this, BuySaleConstractActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail screen opened with request code 1000 reloads from page 1;
        // any other result leaves the list unchanged.
        if (requestCode==1000 && resultCode==RESULT_OK){
            getData(true);
        }
    }
}
