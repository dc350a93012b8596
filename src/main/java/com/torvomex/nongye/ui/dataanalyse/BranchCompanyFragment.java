/*
 * Shows a paged list of branch company records in a recycler view with pull-to-refresh and
 * load-more. onCreateView binds the views and calls initData, which sets up the refresh styling,
 * the adapter and its footers, and then loads the first page. getData keeps the page number in the
 * page field. A refresh or a BranchCompanyEvent resets it to 1 and replaces the rows, while
 * load-more increments it and appends. Views are bound and the EventBus registration is made when
 * the view is created, and onDestroyView undoes both.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.BranchCompanyEvent;
import com.torvomex.nongye.models.businesscenter.BranchCompanyModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.businesscenter.BranchCompanyHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BranchCompanyFragment extends Fragment {


    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;

    Unbinder unbinder;

    RecyclerArrayAdapter<BranchCompanyModel> adapter;

    /**
     * Mirrors the adapter's rows: both are cleared on a first-page response and both receive each
     * page's models.
     */
    private List<BranchCompanyModel> modelList = new ArrayList<>();
    /**
     * Number of the page last requested, 1-based; getData sets it and its response and error
     * callbacks read it.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_branch_company, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Registration happens on each view creation and is undone in onDestroyView, so a
        // recreated view registers again without a duplicate.
        EventBus.getDefault().register(this);
        //设置刷新时动画的颜色
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright
                , R.color.color_red_light);
        // A 60dp pull is converted to pixels for the current screen density before it is used as
        // the refresh trigger distance.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        //设置进度圈的位置
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        // 设置布局管理器
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置适配器
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BranchCompanyModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BranchCompanyHolder(parent);
            }

        });
        // Tapping the no-more footer calls resumeMore, which re-arms load-more, so scrolling to
        // the end requests the next page again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // After a failed next-page load, tapping the error footer resumes loading,
        // which retries the failed page.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is posted 800 ms later on the view's handler; the getView() check
                // skips it if the view was destroyed in between.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms and then asks for the next page; the same destroyed-view
                // check applies.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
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
        // Initial load of page 1, which also replaces whatever the adapter holds.
        getData(true);
    }

    /**
     * 获取分公司列表
     *
     * @param isFrist 是否从第一页重新获取
     */
    private void getData(boolean isFrist) {
        // page is changed before the request, and a failed load-more steps it back, so the next
        // load-more asks for the failed page again.
        if (isFrist) {
            page = 1;
        } else {
            page++;
        }
        // The request carries the token map plus pageIndex and pageSize 20; for example, a refresh
        // followed by two load-mores sends pageIndex 1, then 2, then 3.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        Observable<HttpResult<List<BranchCompanyModel>>> ob = Api.getDefault().getBranchCompany(map);
        // The subscription is tied to the host activity's lifecycleSubject with DESTROY, and
        // getContext() is cast to BaseActivity, so the host must be one.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BranchCompanyModel>>(getContext()) {

            /**
             * 数据解析完成
             *
             * @param models 实体类
             */
            @Override
            protected void _onNext(List<BranchCompanyModel> models) {
                // page is read when the response arrives, so page 1 replaces the rows and any
                // later page appends to them.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(models);
                adapter.addAll(models);
            }

            /**
             * 处理请求错误
             *
             * @param e 错误信息
             */
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A first-page failure empties the list and shows a toast; a later-page failure
                // steps page back and stops the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // With no network a fixed toast is shown; otherwise the error message is shown
                    // only if it is non-null and non-empty.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }


    /**
     * 接收到分发到事件
     *
     * @param eventSort 事件
     */
    @Subscribe()
    public void event(BranchCompanyEvent eventSort){
        // Any BranchCompanyEvent reloads from page 1, whatever the event holds.
        getData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the recycler view field, and unregistering stops event() from being
        // called after the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
