/*
 * Shows a pull-to-refresh, load-more list of CommentListModel rows, each drawn by
 * StraggerViewHolder, inside an EasyRecyclerView. initData sets up the list and its listeners,
 * then calls getData(true) for the first page. Pull-to-refresh and load-more both end in getData,
 * which sets the shared page counter and sends the infoContentType request through HttpUtil with a
 * ProgressSubscriber. The subscriber's error path reads page to choose between clearing the list
 * (first page) and stopping the load-more footer (later pages). The top back button finishes the
 * activity.
 */
package com.torvomex.nongye.ui.count;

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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.counts.CommentListModel;
import com.torvomex.nongye.models.infomation.InfoContentTypeModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.info.StraggerViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyRecyclerView;

    /**
     * Assigned inside the call that hands it to the recycler view in initData; the error,
     * load-more and item-click listeners and the subscriber's error path all reach the list
     * through this field.
     */
    RecyclerArrayAdapter<CommentListModel> adapter;
    //默认页数
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // Binding must come after setContentView so the views exist, and before initData, which
        // uses tvTitle and easyRecyclerView.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("评论列表");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getSwipeToRefresh()
                .setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance that triggers a refresh is 60 dp, converted to pixels for this
        // screen's density.
        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        // Places the refresh spinner between 0 and 40 dp from the top, also converted to pixels.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        // The adapter is assigned to the field within this call so the listeners registered below
        // can refer to it.
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StraggerViewHolder(parent);
            }
        });

        //错误视图，
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Clicking the error view calls resumeMore on the adapter so that loading more can
                // continue.
                adapter.resumeMore();
            }
        });
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        //下拉刷新
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 800 ms on the view's handler. The spinner is hidden first, and
                // then page 1 is requested again.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);

                        getData(true);
                    }
                }, 800);
            }
        });
        //加载更多
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms before fetching the next page; getData(false) increments page, so
                // when page is 1 the request is for page 2.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        //item点击
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // First load when the screen opens; isRefresh is true, so page stays at 1.
        getData(true);
    }

    /**
     * 获取数据
     *
     * @param isRefresh
     */
    private void getData(boolean isRefresh) {
        // A refresh always restarts at page 1, and any other call adds one to page. For example,
        // starting at 1, two load-mores give 2 and then 3, and a pull-to-refresh sets it back to
        // 1.
        if (isRefresh) {
            page = 1;

        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();


        // The request observable is built from the map and subscribed through HttpUtil with the
        // key "infoContentType", ActivityLifeCycleEvent.DESTROY and this activity's
        // lifecycleSubject.
        Observable<HttpResult<List<InfoContentTypeModel>>> ob = Api.getDefault().infoContentType(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentListModel>>(this) {
            @Override
            protected void _onNext(List<CommentListModel> ls) {
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed on every error, before the list is updated.
                dismissProgressDialog();
                // page == 1 means the initial load or a refresh failed, so the old rows are
                // cleared; when a later page fails, the else branch only stops the load-more
                // footer.
                if (page == 1) {
                    adapter.clear();

                    e.printStackTrace();
                    // The toast asking the user to check the network appears only when the
                    // application context reports no network.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) { //没网
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!"".equals(e.getMessage())) {
                        }
                    }
                } else {
                    adapter.stopMore();
                }
            }
        }, "infoContentType", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * The top-bar back button closes this screen.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
