/*
 * Lists the user's points log in a pull-to-refresh EasyRecyclerView. initData builds the adapter
 * with PointLogHolder rows, styles the refresh indicator and dividers, attaches the refresh and
 * load-more listeners, then calls getData once. getData requests the whole log with the token map.
 * On a non-empty reply it replaces both ls_pointlog and the adapter's contents. A refresh repeats
 * the same request after a delay, so no paging takes place. Errors are printed, and a toast asks
 * the user to check the network when none is available.
 */
package com.torvomex.nongye.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.PointDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.PointLogHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PointDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PointDetailModel> adapter;
    /**
     * This holds a copy of the last non-empty reply and is replaced wholesale on each successful
     * load.
     */
    private List<PointDetailModel> ls_pointlog=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分明细");
        adapter = new RecyclerArrayAdapter<PointDetailModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointLogHolder(parent);
            }
        };
        // setAdapterWithProgress shows the progress view until the adapter first receives data.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // dip2px converts dp to device pixels: a pull of 60 dp triggers a refresh, and the spinner
        // rests 40 dp from the top.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is one pixel high with no left or right padding, and it is not drawn under
        // the last row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_line_light), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Showing or tapping the no-more footer calls resumeMore, so the footer does not stay
        // stuck in its final state.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                adapter.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // The error footer resumes loading in the same way when it is shown or tapped.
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
                // Waits 800 ms, then reloads the whole list; getData takes no page parameter.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 800);
            }
        });
        // Load-more never fetches anything: after 500 ms stopMore ends it, because the full log
        // already arrives in one reply.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.stopMore();
                    }
                }, 500);
            }
        });
        getData();
    }

    public void getData() {
        Map<String, String> params = MapUtils.createMapWithToken();
        Observable<HttpResult<List<PointDetailModel>>> ob = Api.getDefault().pointlog(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PointDetailModel>>(this) {
            @Override
            protected void _onNext(List<PointDetailModel> ls) {
                // An empty reply keeps the rows already shown and only asks the adapter to redraw.
                if (ls.size() > 0) {
                    ls_pointlog.clear();
                    ls_pointlog.addAll(ls);
                    // Clearing first makes a refresh replace the rows instead of appending to
                    // them.
                    adapter.clear();
                    adapter.addAll(ls);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed here because this override does not call the superclass
                // onError.
                dismissProgressDialog();
                e.printStackTrace();
                // Only a missing network produces user feedback; other failures are just printed.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {

                }
            }
        }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * There is a single click source, so the handler needs no view argument.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
