/*
 * Sets the title, attaches a list whose rows BuyHolder would draw, then switches the list to its
 * empty view. initData adds no items to the adapter, so the screen opens showing the empty state.
 */
package com.torvomex.nongye.ui.buy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.buy.BuyModel;
import com.torvomex.nongye.viewholders.buy.BuyHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 首页服务 mark 2（求购）打开的列表页，行由 BuyHolder 显示。
 */
public class BuyActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Assigned in initData. Nothing in this class adds items to it.
     */
    RecyclerArrayAdapter<BuyModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("求购");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress first shows the progress view, and showEmpty below then replaces
        // it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BuyModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BuyHolder(parent);
            }
        });
        // Called right away because there is no data to wait for.
        easyrecycleview.showEmpty();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
