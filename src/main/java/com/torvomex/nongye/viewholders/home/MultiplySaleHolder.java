/*
 * Sale block with a title header and a three-column grid of MultiplySaleItemHolder cells. Each
 * bind creates a new adapter, fills it from data_list and replaces the listeners. A tap on a cell
 * opens ProductDetailActivity with that entry's sale_id, and a tap on the header opens
 * BusinessSaleActivity.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.ui.home.factorysale.BusinessSaleActivity;
import com.torvomex.nongye.ui.home.factorysale.ProductDetailActivity;

public class MultiplySaleHolder extends BaseViewHolder<HomeMultiplyModel.MultiplySaleModel> {
    RecyclerArrayAdapter<HomeMultiplyModel.MultiplySaleModel.DataListBean> adapter;
    TextView tv_title = (TextView) $(R.id.tv_title);
    EasyRecyclerView easyrecycleview = (EasyRecyclerView) $(R.id.easyrecycleview);
    RelativeLayout rl_top = (RelativeLayout) $(R.id.rl_top);

    public MultiplySaleHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_sale);
        // With 3 spans, 7 entries lay out as rows of 3, 3 and 1.
        easyrecycleview.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void setData(HomeMultiplyModel.MultiplySaleModel data) {
        // A fresh adapter per bind keeps a recycled block from showing listings left over from its
        // earlier binding.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<HomeMultiplyModel.MultiplySaleModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MultiplySaleItemHolder(parent);
            }
        });
        // The listener may be set before addAll because the entry is looked up only when a tap
        // happens.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // position indexes the same data_list given to addAll, so cell 2 yields the
                // sale_id of data_list element 2.
                intent.putExtra("sale_id", data.getData_list().get(position).getSale_id());
                getContext().startActivity(intent);
            }
        });
        tv_title.setText(data.getTitle());
        adapter.addAll(data.getData_list());

        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBuy = new Intent(getContext(), BusinessSaleActivity.class);
                getContext().startActivity(intentBuy);
            }
        });
    }
}
