/*
 * Product block with a title header and a horizontal strip of products drawn by
 * MultiplyProductItemHolder cells. Each bind builds a new adapter over data_list and sets the
 * title. A tap on the header opens BuyActivity; no item click listener is set on the cells.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.ui.buy.BuyActivity;

public class MultiplyProductHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyProductModel> {
    RecyclerArrayAdapter<HomeMultiplyModel.MultiplyProductModel.DataListBean> adapter;
    TextView tv_title = (TextView) $(R.id.tv_title);
    EasyRecyclerView easyrecycleview = (EasyRecyclerView) $(R.id.easyrecycleview);
    RelativeLayout tl_top = (RelativeLayout) $(R.id.tl_top);

    public MultiplyProductHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_product);
        // The layout manager is set once because the RecyclerView lives as long as the holder,
        // while only the adapter changes per bind; false keeps items in normal left-to-right
        // order.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        easyrecycleview.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void setData(final HomeMultiplyModel.MultiplyProductModel data) {
        // A new adapter per bind stops a recycled block from showing products of the block it held
        // before.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<HomeMultiplyModel.MultiplyProductModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MultiplyProductItemHolder(parent);
            }
        });
        adapter.addAll(data.getData_list());
        tv_title.setText(data.getTitle());
        // The header target does not depend on data, so rebinding replaces the listener with an
        // equivalent one.
        tl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBuy = new Intent(getContext(), BuyActivity.class);
                getContext().startActivity(intentBuy);
            }
        });
    }
}
