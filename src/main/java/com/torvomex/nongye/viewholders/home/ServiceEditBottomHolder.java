/*
 * Shows one service group: its name as a header and its services in a nested four-column grid of
 * ServiceEditHolder tiles. The layout manager is set once, in the constructor. Each bind builds a
 * new adapter and fills it with the group's data_list.
 */
package com.torvomex.nongye.viewholders.home;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllServiceModel;

public class ServiceEditBottomHolder extends BaseViewHolder<HomeAllServiceModel> {
    private TextView tv = $(R.id.item_name);
    EasyRecyclerView easyrecycleview = $(R.id.easyrecycleview);
    RecyclerArrayAdapter<HomeAllServiceModel.DataListBean> adapter;
    public ServiceEditBottomHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_edit_bottom);
        // Vertical scrolling is turned off for this grid, so vertical drags are left to the
        // enclosing list.
        easyrecycleview.setLayoutManager(new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void setData(HomeAllServiceModel data) {
        tv.setText(data.getName());


        // A fresh adapter on every bind means a recycled row never keeps the previous group's
        // tiles; the adapter field keeps a reference to the latest one.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<HomeAllServiceModel.DataListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ServiceEditHolder(parent);
            }
        });

        adapter.addAll(data.getData_list());

    }
}
