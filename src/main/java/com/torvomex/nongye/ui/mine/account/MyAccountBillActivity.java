/*
 * Shows the user's account transactions from the trans_list endpoint, ten rows per page, in an
 * EasyRecyclerView. onCreate binds the views and then calls initData, which styles the
 * pull-to-refresh spinner, installs the adapter and its footers, and requests page 1.
 * Pull-to-refresh and the load-more footer both end in getData. getData owns the shared page
 * counter: a refresh resets it to 1 and replaces the rows on success, while load-more advances it
 * and appends. The back button only finishes the activity.
 */
package com.torvomex.nongye.ui.mine.account;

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
import com.torvomex.nongye.models.user.MyAccountBillModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.AccountDetailsViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的账户-收支明细
 */
public class MyAccountBillActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * 1-based index of the page last requested. getData sets or advances it before each request,
     * and the result callbacks read it to choose between replacing and appending rows.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_account_bill);
        // Binding must come before initData, because every view field used there stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        setStatusBarWhite();

        initData();
    }

    /**
     * Created in initData. The footer listeners and the result handlers in getData all reach the
     * list through this field, so it must be set before the first request goes out.
     */
    RecyclerArrayAdapter<MyAccountBillModel> adapter;
    @Override
    protected void initData() {
        tvTitle.setText("收支明细");

        // 设置下拉刷新颜色
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(
                R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Converts dp to pixels for the screen density: the finger must drag 60 dp to start a
        // refresh, and the spinner moves from offset 0 to 40 dp.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));

        // setAdapterWithProgress shows the list's progress view until data arrives. Each row comes
        // from AccountDetailsViewHolder, which is also handed this activity.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyAccountBillModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AccountDetailsViewHolder(parent, MyAccountBillActivity.this);
            }
        });

        // Tapping the no-more footer resumes loading, so a failed page can be tried again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });

        // Both showing and tapping the error footer call resumeMore, so load-more is re-enabled
        // even when the user does not tap.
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
                // The reload starts 800 ms after the pull and always passes true, so it restarts
                // from page 1.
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
                // Fires 500 ms after the load-more footer comes into play and asks for the next
                // page.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);

                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // The first load takes the same path as a pull refresh, without the delay.
        getData(true);
    }


    /**
     * A refresh loads page 1 and replaces the list. Otherwise the next page is appended. The page
     * counter moves before the request is sent, and a failed load-more steps it back.
     */
    private void getData(boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Each request carries the token fields from MapUtils plus pageIndex and a fixed pageSize
        // of 10, all as strings. For example, the third load-more after a refresh sends pageIndex
        // "4".
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<MyAccountBillModel>>> ob = Api.getDefault().trans_list(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyAccountBillModel>>(this) {

            @Override
            protected void _onNext(List<MyAccountBillModel> model) {
                // The page value is read when the response arrives, not when it was sent. Page 1
                // replaces the rows and any later page appends to them.
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(model);
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call the superclass onError, so it dismisses the progress
                // dialog itself.
                dismissProgressDialog();
                // A failed first page leaves an empty list. A failed later page steps the counter
                // back and stops the load-more footer, so rows already shown stay.
                if (page == 1) {
                    adapter.clear();

                    e.printStackTrace();

                    // The network check only decides whether a toast appears; the list has already
                    // been cleared in both cases.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }

        }, "sale_business", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
