/*
 * Shows a paged list of ProductRecommendModel items from sale_index. initFragmentData builds the
 * adapter with a load-more footer, lazyLoad asks for the first page, and each load-more asks for
 * the next one. The shared page field decides whether a response replaces the list or is appended
 * to it. Results come back through a ProgressSubscriber that uses the host BaseActivity's
 * lifecycleSubject.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.os.Bundle;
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
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.factorysale.ProductRecommendViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的推荐的一页：推荐给我的在售产品
 */
public class PubRecommendFragment extends MyBaseFragment {
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view.
     */
    Unbinder unbinder;
    private RecyclerArrayAdapter<ProductRecommendModel> adapter;
    /**
     * The last page requested, starting at 0. getData(true) sets it to 1 and each getData(false)
     * adds one, so after a refresh and two load-mores it is 3.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_pub_recommend;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned inside the call, so getData's callbacks can reach it through the
        // field.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ProductRecommendModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProductRecommendViewHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // Reaching the footer calls getData(false), which requests the page after the current one.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    private void getData(boolean refresh) {
        page = refresh ? 1 : page + 1;
        Map<String, String> map = MapUtils.createMapWithToken();
        // With pageSize 10, page 3 is the request that follows two full pages.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>(getContext()) {
            @Override
            protected void _onNext(List<ProductRecommendModel> ls) {
                // Page 1 means a refresh, so the old rows are dropped before adding; later pages
                // append.
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the load-more state after ProgressSubscriber has handled the failure, so
                // the footer does not wait for data that will not come.
                adapter.stopMore();
            }
        }, "sale_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears easyrecycleview; a later onCreateView binds it
        // again.
        unbinder.unbind();
    }
}
