/*
 * Shows the complaint screen's paged list of transport orders, with pull-to-refresh, load-more and
 * header links to the record, date and other-complaint screens. onCreate binds views and calls
 * initData, which sets up the list, its footers and refresh handling, then loads page 1. getData
 * sets page, sends a request of 20 rows, and its callbacks either replace or append rows. page is
 * shared between getData and those callbacks, and modelList holds the same rows as the adapter.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.ReprotHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 举报投诉  活动
 */

public class ReportActivity extends BaseActivity {

    /**
     * The field name differs from the id; binding uses the id, so renaming the field must also be
     * done in the binding class.
     */
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;

    /**
     * Created in initData; null until then.
     */
    RecyclerArrayAdapter<TransportOrderModel> adapter;

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;

    /**
     * 1-based number of the page last requested; written in getData before the request and read by
     * its callbacks.
     */
    private  int page;

    /**
     * Cleared and filled in step with the adapter, so it holds the same rows in the same order.
     */
    private List<TransportOrderModel> modelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must follow setContentView so the ids exist; initData below relies on the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("举报投诉");
        easyrecycleview.getSwipeToRefresh()//获得弹出刷新的控件
                .setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);//刷新的时候的颜色变化
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));//拉出来的刷新距离（px）
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));//调整刷新位置
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built by ReprotHolder; the adapter is stored in the field here because the
        // footer and refresh listeners below use it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TransportOrderModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ReprotHolder(parent);
            }
        });
        // Tapping the no-more footer resumes loading, so the end can be checked again on request.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore, so load-more is resumed as
        // soon as the error footer appears, not only on tap.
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
        // Pull-to-refresh waits 800 ms on the list's handler, then reloads from page 1.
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
        // Reaching the end waits 500 ms, then asks for the next page.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        // The first load uses the refresh path, so page starts at 1.
        getData(true);

    }

    /**
     * 获取订单记录
     * @param refreshOrLoadMore true 刷新第一页，false 加载下一页
     */
    private void getData(final boolean refreshOrLoadMore) {
        // page is moved before the request is sent, so the callbacks read the page that was asked
        // for. A failed load-more steps it back, so the next load-more asks for the same page
        // again.
        if (refreshOrLoadMore) {
            page = 1;
        } else {
            page++;
        }

        // After a refresh and two successful load-mores, this request sends pageIndex=3 and
        // pageSize=20.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        Observable<HttpResult<List<TransportOrderModel>>> ob = Api.getDefault().myTransportOrder(map);

        // The request is tagged "myTransportOrder" and given lifecycleSubject with the DESTROY
        // event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderModel>>(this) {
            @Override
            protected void _onNext(List<TransportOrderModel> ls) {
                // Page 1 replaces everything shown; any later page is appended after the rows
                // already there.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }

                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden here, so the progress dialog is dismissed explicitly.
                dismissProgressDialog();
                // When the first page fails, the list is emptied, and a network hint is shown only
                // when no network is available.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if(e.getMessage() != null && !(e.getMessage().equals(""))){
                    }
                } else {
                    // stopMore ends the pending load-more so the footers set up in initData take
                    // over.
                    page--;
                    adapter.stopMore();
                }

            }
        }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.tv_record, R.id.rl_other, R.id.rl_time})
    public void onViewClicked(View view) {
        // The ids handled here are the ones listed in @OnClick; an id not listed never reaches
        // this method.
        switch (view.getId()) {
//            返回
            case R.id.top_back:
                finish();
                break;
//            举报投诉记录
            case R.id.tv_record:
                openActivity(ReportRecordActivity.class);
                break;
//                日期选择
            case R.id.rl_time:
                // The time text view is passed along with this activity.
                CommonUtils.getPickTime(ReportActivity.this, tvTime);
                break;
//                其它
            case R.id.rl_other:
                openActivity(OtherReportActivity.class);
                break;
        }
    }
}
