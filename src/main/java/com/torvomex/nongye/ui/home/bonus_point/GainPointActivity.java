/*
 * Shows the current user's GetScoreModel records from getScoreOld in a one-column list below a
 * header inflated from header_getscore. initData builds the adapter and header, sets up refresh
 * and footers, and makes the first request. There is no paging: every getData call sends only
 * user_id and replaces the whole list. Pull-to-refresh runs getData again after 800 ms, while
 * load-more only stops after 500 ms without sending a request.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.user.GetScoreModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.GainPointHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GainPointActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<GetScoreModel> adapter;
    private List<GetScoreModel> ls_getscore = new ArrayList<>();
    /**
     * Must be set before the header's onCreateView runs, since that callback inflates through it.
     */
    private LayoutInflater inflater;//infalte布局
    /**
     * Points to the header view most recently inflated by onCreateView.
     */
    private LinearLayout ln;
    private RecyclerArrayAdapter.ItemView itemView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gainpoint);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        // Assigned first, because the header ItemView added below depends on it.
        inflater = LayoutInflater.from(GainPointActivity.this);
        adapter = new RecyclerArrayAdapter<GetScoreModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GainPointHolder(parent);
            }
        };
        // The progress view stays until getData delivers rows or the request fails.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflating with a null parent means the layout_ attributes on the root of
                // header_getscore are not applied.
                ln = (LinearLayout) inflater.inflate(R.layout.header_getscore,  null);
                return ln;
            }

            @Override
            public void onBindView(View headerView) {
            }
        };
        // The header sits above all items; adapter.clear on a later success removes only the data
        // rows, not the header.
        adapter.addHeader(itemView);
        // Tapping the no-more or error footer resumes load-more, which again just stops after the
        // delay.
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
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 800);
            }
        });
        // Load-more never fetches anything here; after 500 ms it calls stopMore to leave the
        // loading state.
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
        // Initial load; later loads come only from pull-to-refresh.
        getData();
    }

    @OnClick({R.id.title_back, R.id.title_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    public void getData() {
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        Observable<HttpResult<List<GetScoreModel>>> ob = Api.getDefault().getScoreOld(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GetScoreModel>>(this) {
            @Override
            protected void _onNext(List<GetScoreModel> ls) {
                // An empty response leaves the current rows in place; for example, a refresh that
                // returns 0 records still shows the earlier list.
                if(ls.size()>0){
                    ls_getscore.clear();
                    ls_getscore.addAll(ls);
                    adapter.clear();
                    adapter.addAll(ls);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Because super.onError is not called, the dialog is closed here and the error is
                // printed.
                dismissProgressDialog();
                e.printStackTrace();
                // Only the no-network case shows a toast; an ApiException or any other error gives
                // the user no message.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                }
            }
        }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
