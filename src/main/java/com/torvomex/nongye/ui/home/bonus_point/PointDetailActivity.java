/*
 * Shows the user's point log as a single-column list with dividers, filled from one "pointlog"
 * request. initData builds the adapter, divider, footers and swipe refresh, then calls getData.
 * Each refresh calls getData again after a delay. A non-empty reply replaces the adapter's entries
 * as a whole, since no paging parameter is sent.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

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
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.PointDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.PointLogHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 积分明细
 */
public class PointDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<PointDetailModel> adapter;
    private List<PointDetailModel> ls_pointlog = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gainpoint);
        ButterKnife.bind(this);
        // Tints the status bar with the primary color at alpha 0.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {


        // The adapter is assigned inline here, and the footer and more listeners below depend on
        // it already being set.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PointDetailModel>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointLogHolder(parent);
            }
        });

        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // A 1-pixel line in the light line color with no left or right inset.
        // setDrawLastItem(false) leaves the last row without a line under it.
        DividerDecoration itemDecoration=new DividerDecoration(getResources().getColor(R.color.color_line_light), 1,0,0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);

        // Clicking the no-more footer calls resumeMore() at once.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });

        // Unlike MyPointActivity, showing the error footer does nothing; only tapping it calls
        // resumeMore.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        // A pull waits 800 ms and then reloads the whole log.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 800);
            }
        });


        // Load-more fetches nothing, because the whole log arrives in one reply. After 500 ms,
        // stopMore ends the footer's loading state.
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

    /**
     * title_right is bound too, but its clicks reach default and do nothing.
     */
    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();

                break;
            default:
                break;
        }
    }


    public void getData() {


        Map<String, String> params = new HashMap<>();
        // user_id is sent only when known; otherwise the request goes out with empty parameters.
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());

        Observable<HttpResult<List<PointDetailModel>>> ob = Api.getDefault().pointlog(params);

        // The subscription is tagged "getScore" and ends on the DESTROY event through
        // lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PointDetailModel>>(this) {

            @Override
            protected void _onNext(List<PointDetailModel> ls) {
                // An empty reply keeps the previous entries on screen and only lets the list leave
                // its progress view.
                if (ls.size() > 0) {
                    ls_pointlog.clear();
                    ls_pointlog.addAll(ls);

                    adapter.clear();
                    adapter.addAll(ls);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(Throwable e) {
                // Only a missing network gives a toast. An ApiException or any other error is only
                // printed to the log.
                dismissProgressDialog();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext()))
                    ToastUtils.getInstance().toastShow("请检查网络");
                else if (e instanceof ApiException) {
                }
            }
        }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
                false, false, false);

    }
}
