/*
 * Shows a paged list of products on sale in an EasyRecyclerView, with pull-to-refresh and
 * automatic load-more. onCreateView binds the views, sets up the adapter and listeners, and then
 * loads the first page. A refresh reaches getData(true) after an 800 ms delay, and a load-more
 * reaches getData(false) after 500 ms. getData and its response callbacks share the page field: a
 * response for page 1 replaces the list, and any later page is appended to it.
 */
package com.torvomex.nongye.ui.home.factorysale;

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
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.factorysale.ProductRecommendViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 商品推荐
 */
public class JoinSaleFragment extends Fragment{

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    RecyclerArrayAdapter<ProductRecommendModel> adapter;
    /**
     * The 1-based page of the last request; the response callbacks read it to choose between
     * replacing and appending.
     */
    private int page;
    /**
     * Holds the same items as the adapter, in the same order; it is cleared and filled alongside
     * it.
     */
    private List<ProductRecommendModel> modelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_recomment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before getData, since the success callback writes into the adapter that this
        // call creates.
        initFragmentData();
        // The first load counts as a refresh, so page starts at 1 and the adapter is cleared
        // before the first items are added.
        getData(true);
        return view;
    }

    /**
     * Called from onCreateView after binding to set up the list, adapter and listeners; adapter
     * is null until then.
     */
    private  void initFragmentData(){
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));//用以手势触发的距离。
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field is assigned inside this call, so the listeners registered below can
        // use it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ProductRecommendModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {//根据不同（或默认）的viewType实例化不同（或默认）的ViewHolder
                return new ProductRecommendViewHolder(parent);
            }
        });

        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {//NoMore的时候显示的布局
            }
            @Override
            public void onNoMoreClick() {//NoMore的时候点击的布局
                // Tapping the no-more footer lets load-more start again.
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
        //设置下拉刷新
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延时加载
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the view is destroyed and unbound;
                        // returning here keeps it from using the view that unbind has set to null.
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        //加载更多（自动加载）
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        // Passing false makes getData advance page, e.g. from 1 to 2.
                        getData(false);
                    }
                }, 500);
            }
        });
        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * A refresh resets to page 1 and a load-more advances the page before the request is sent; a
     * failed load-more steps it back, so the next attempt asks for that page again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The parameters start from a map that MapUtils builds with the token, and a page of 10
        // items is requested.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // The products on sale, as ProductRecommendModel, the type the subscriber and holder take.
        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_index(map);
        // The cast needs the host activity to be a BaseActivity, whose lifecycleSubject, together
        // with ActivityLifeCycleEvent.DESTROY, is handed to HttpUtil with the request.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>(getContext()) {
            @Override
            protected void _onNext(List<ProductRecommendModel> models) {
                // Example: a refresh sets page to 1, so the old items are cleared before the new
                // 10 are added; a load-more sets page to 2, so its items are appended after the
                // first 10.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(models);
                adapter.addAll(models);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed first page leaves the list empty, and a toast is shown when no network
                // is available.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!"".equals(e.getMessage())) {
                        }
                    }
                } else {
                    page--;
                    // Stops the load-more footer; the no-more and error listeners above call
                    // resumeMore to restart it.
                    adapter.stopMore();
                }

            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets easyrecycleview to null through the generated binding.
        unbinder.unbind();
    }

}
