/*
 * Short-video block with a title header and a horizontal strip of MultiplyShortVideoHolder cells
 * built from data_list. Each bind creates a new adapter and sets the title. A tap on the header
 * opens ShakeGoodsListActivity; no item click listener is set on the cells.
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
import com.torvomex.nongye.ui.home.ShakeGoodsListActivity;

public class MultiplyShortHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyShortVideoListModel> {
    RecyclerArrayAdapter<HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean> adapter;

    private TextView tv_title = (TextView) $(R.id.tv_title);
    EasyRecyclerView easyrecycleview = (EasyRecyclerView) $(R.id.easyrecycleview);
    RelativeLayout rl_top = (RelativeLayout) $(R.id.rl_top);

    public MultiplyShortHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_short);
        // The horizontal, non-reversed layout manager is set once in the constructor and kept
        // across binds, while setData swaps only the adapter.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        easyrecycleview.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void setData(final HomeMultiplyModel.MultiplyShortVideoListModel data) {
        // Building the adapter anew on each bind means the strip holds exactly the current model's
        // entries, with none left from a recycled block.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MultiplyShortVideoHolder(parent);
            }
        });
        tv_title.setText(data.getTitle());
        adapter.addAll(data.getData_list());
        // The header listener ignores data, so every block bound here opens the same list screen.
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBuy = new Intent(getContext(), ShakeGoodsListActivity.class);
                getContext().startActivity(intentBuy);
            }
        });
    }


}
