/*
 * Shows a paged two-column grid of PointModel items that userGoodsList returns for the current
 * user. onCreate binds the views and then calls initData, which sets up the pull-to-refresh, the
 * load-more footer and the error footers, and loads the first page. Refresh calls getData(true)
 * and load-more calls getData(false); both paths share the page counter. The adapter and ls_point
 * are cleared and filled together.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.PointModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.PointHolder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*
* 兑换商品(全部)
* */
public class AlreadyPointActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before it, so initData must run after
     * binding.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PointModel> adapter;
    /**
     * Copy of the rows shown in the adapter; each success clears or appends it in the same way as
     * the adapter.
     */
    private List<PointModel> ls_point = new ArrayList<>();
    /**
     * Sent as "type" only when non-null; nothing in this class assigns it.
     */
    private String params_type;
    /**
     * Index of the last page requested, 1-based; getData changes it before each request.
     */
    private int page = 1;
    private String params_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alreadypoint);
        // Binding must happen before initData, which dereferences recyclerView right away.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A 60 dp pull triggers the refresh, and the spinner rests 40 dp from the top.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        // Two columns, laid out vertically (orientation 1 is VERTICAL).
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        // 5 dp between items; edge, start and header/footer padding are turned off, so spacing
        // appears only between cells.
        SpaceDecoration itemDecoration = new SpaceDecoration(PxDp.dip2px(this, 5));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false); //添加间距
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new RecyclerArrayAdapter<PointModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointHolder2(parent);
            }
        };
        // Shows the adapter's progress view until the first data arrives.
        recyclerView.setAdapterWithProgress(adapter);
        // Tapping the no-more footer, or showing or tapping the error footer, resumes loading.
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
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 800 ms and load-more waits 500 ms, both posted on the view's
                // Handler; View.getHandler returns null if the view is not attached to a window.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });

        // The first load goes through the refresh path, so page starts at 1 and the list is
        // cleared.
        getData(true);
    }


    /**
     * title_more is bound here, but the switch has no case for it, so tapping it does nothing.
     */
    @OnClick({R.id.title_back, R.id.title_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Refresh resets to page 1; load-more advances the page before the request, and a failed
     * load-more steps it back so the next attempt asks for the same page again.
     */
    public void getData(final boolean isrefresh) {//商品列表
        // Example: the first load sets page to 1, a load-more raises it to 2, and a failed
        // load-more brings it back to 1.
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if(params_type!=null) {
            params.put("type", params_type);
        }
        // Both values are sent as strings; every request asks for 10 items.
        params.put("pageIndex", page+"");
        params.put("pageSize", "10");
        Observable<HttpResult<List<PointModel>>> ob = Api.getDefault().userGoodsList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PointModel>>(this) {
            @Override
            protected void _onNext(List<PointModel> ls) {
                // A refresh replaces all rows, while load-more appends the new page after the
                // existing ones.
                if (isrefresh) {
                    adapter.clear();
                    ls_point.clear();
                }
                adapter.addAll(ls);
                ls_point.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden without calling super, so the progress dialog has to be
                // closed here.
                dismissProgressDialog();
                // A failed refresh empties the list and shows one toast: no network first, then
                // the server's ApiException message, then a generic message.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow( e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // Undoes the increment made at the top of getData, then ends the load-more
                    // state.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "userGoodsList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
