package com.torvomex.nongye.ui.tenderer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.ProductDetailActivity;
import com.torvomex.nongye.viewholders.factorysale.ProductRecommendViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 招标发布成功：头部是“查看我的招标 / 再发一条”，下面推荐与该招标匹配的在售产品
 */
public class BidPubSuccessActivity extends BaseActivity {
    private EasyRecyclerView easyrecycleview;
    private RecyclerArrayAdapter<ProductRecommendModel> adapter;
    private List<ProductRecommendModel> modelList = new ArrayList<>();
    private String invite_tenders_id;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_sale_success);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("发布成功");
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        invite_tenders_id = getIntent().getStringExtra("invite_tenders_id");
        easyrecycleview = (EasyRecyclerView) findViewById(R.id.easyrecycleview);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ProductRecommendModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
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
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(BidPubSuccessActivity.this).inflate(R.layout.head_bid_pub_success, null);
                view.findViewById(R.id.tv_goshop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(MineTenderActivity.class);
                        finish();
                    }
                });
                view.findViewById(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(BidPubPurchaseActivity.class);
                        finish();
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BidPubSuccessActivity.this, ProductDetailActivity.class);
                intent.putExtra("sale_id", modelList.get(position).getSale_id());
                startActivity(intent);
            }
        });
        getData(true);
    }

    private void getData(boolean refresh) {
        page = refresh ? 1 : page + 1;
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(invite_tenders_id)) {
            map.put("invite_tenders_id", invite_tenders_id);
        }
        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>(this) {
            @Override
            protected void _onNext(List<ProductRecommendModel> ls) {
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
                adapter.stopMore();
            }
        }, "sale_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
