/*
 * Shows the products a shop owner currently offers, loaded page by page from the sale_index
 * endpoint, ten per page, for the user_id given to the constructor. initFragmentData builds the
 * list, its load-more footer and a tap handler, lazyLoad asks for page 1, and the footer asks for
 * later pages through getData(false). The response callback reads the shared page field to replace
 * the list on page 1 and append otherwise. It keeps modelList in the same order as the adapter, so
 * a tapped position can be looked up in it.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.viewholders.factorysale.ProductRecommendViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 店铺页“供应”页签：店主在售的产品
 */
public class ShopSaleSupplyFragment extends MyBaseFragment {
    private EasyRecyclerView easyrecycleview;
    private RecyclerArrayAdapter<ProductRecommendModel> adapter;
    private List<ProductRecommendModel> modelList = new ArrayList<>();
    /**
     * One-based number of the page last requested; set before the request goes out.
     */
    private int page;
    private String user_id;


    /**
     * No-argument constructor for the framework; user_id then stays null.
     */
    public ShopSaleSupplyFragment() {
    }

    /**
     * The lint warning for a non-default fragment constructor is suppressed; user_id lives only in
     * this field.
     */
    @SuppressLint("ValidFragment")
    public ShopSaleSupplyFragment(String user_id) {
        this.user_id = user_id;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_shop_supply;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview = (EasyRecyclerView) getView().findViewById(R.id.easyrecycleview);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ProductRecommendModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row, whatever its view type, uses ProductRecommendViewHolder.
                return new ProductRecommendViewHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the product detail screen with the tapped item's sale_id; this relies on
                // modelList matching the adapter position for position.
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("sale_id", modelList.get(position).getSale_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    private void getData(boolean refresh) {
        // A refresh resets to page 1; otherwise, for example after page 3, the next request asks
        // for page 4.
        page = refresh ? 1 : page + 1;
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("user_id", user_id);
        // Fixed filter values sent with every request alongside the owner and paging fields.
        map.put("type", "4");
        map.put("sale_status", "1");
        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_index(map);
        // The context is cast to BaseActivity to hand its lifecycleSubject to toSubscribe with the
        // DESTROY event and the tag "sale_index"; any other host type throws ClassCastException.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>(getContext()) {
            @Override
            protected void _onNext(List<ProductRecommendModel> ls) {
                // On page 1 both lists are emptied first, so a refresh replaces the rows instead
                // of adding duplicates.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Halts the load-more footer when a request fails; the page counter is not rolled
                // back.
                adapter.stopMore();
            }
        }, "sale_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }
}
