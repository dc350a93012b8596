/*
 * Lists one kind of report history in a paged, pull-to-refresh list and opens the detail screen
 * for a tapped row. key selects the kind: it is sent as the request type and passed both to each
 * row holder and to the detail screen. Loading starts from lazyLoad with a refresh. After that,
 * swiping down and the load-more footer call getData after a short delay. A page-1 response
 * replaces the rows and a later page appends to them. modelList is kept in step with the adapter,
 * so one row position indexes both.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.models.logistics.ReportRecordModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.ReprotRecordHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ReportRecordFragment extends MyBaseFragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * The last page requested. It is 0 before the first load.
     */
    private int page;
    /**
     * Holds the same items as the adapter, in the same order. The item click reads from it.
     */
    private List<ReportRecordModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<ReportRecordModel> adapter;
    Unbinder unbinder;

    /**
     * Stays "1" when the fragment is built with the no-argument constructor, as happens when the
     * system recreates it.
     */
    String key = "1";

    public ReportRecordFragment() {
    }

    @SuppressLint("ValidFragment")
    public ReportRecordFragment(String key) {
        this.key = key;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_record, container, false);
        // The unbinder is kept so that onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_report_record;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // The user must pull 60dp to start a refresh, and the spinner sits 40dp below the top.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ReportRecordModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are created by ReprotRecordHolder, which also receives key.
                return new ReprotRecordHolder(parent, key);
            }
        });
        // Tapping the no-more footer resumes loading, asking for the next page again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();// 重新更新
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes loading. Because the failed page was rolled
                // back, the same page is requested again.
                adapter.resumeMore();// 重新更新
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // Loads page 1 after 800 ms. getView returns null once the view is destroyed, so a
                // late callback does nothing.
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

                // Load-more runs 500 ms later with the same guard, and getData(false) asks for the
                // next page.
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
                Intent intent = new Intent(getContext(), ReportDetailActivity.class);

                // This depends on modelList holding the same rows as the adapter, in the same
                // order.
                intent.putExtra("id", modelList.get(position).getReport_id());
                intent.putExtra("key", key);
                startActivity(intent);
            }
        });
    }

    /**
     * Page numbers start at 1; a refresh resets to 1, each load-more moves one page on, and a failed
     * load-more moves back.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        // The request is the token map plus the type, the 1-based page index and a fixed page size
        // of 10.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", key);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        Observable<HttpResult<List<ReportRecordModel>>> ob = Api.getDefault().report_history(map);
        // The cast means the host activity must be a BaseActivity. Its lifecycle subject ties the
        // request to the activity's DESTROY event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ReportRecordModel>>(getContext()) {
            @Override
            protected void _onNext(List<ReportRecordModel> ls) {
                // page is read when the response arrives. Page 1 means a refresh, so the old rows
                // are dropped from both lists before the new ones are added.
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
                // A failed refresh empties the list. It shows a network hint only when the device
                // is offline.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e.getMessage() != null && !e.getMessage().equals("")) {

                        }
                    }
                } else {
                    // Undoes the increment. For example, with page at 3, a load-more asks for 4;
                    // if it fails, page goes back to 3, so the next try asks for 4 again. stopMore
                    // halts the loading footer.
                    page -= 1;
                    adapter.stopMore();
                }
            }

        }, "report_history", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    protected void lazyLoad() {
        // The first load when the fragment becomes visible is a refresh of page 1.
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view field. The posted runnables rely on getView being null after
        // this.
        unbinder.unbind();
    }
}
