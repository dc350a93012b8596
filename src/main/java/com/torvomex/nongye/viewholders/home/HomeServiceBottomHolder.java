/*
 * Shows one service group as a heading plus a four-column grid of entries that does not scroll
 * vertically. Each bind builds a new inner adapter over the group's data_list, with
 * ServiceItemSeclectHolder as the cell holder. A tap on a cell opens one of three targets: a web
 * page in LogisticsWebActivity when the entry has a url, a named activity through CommonUtils when
 * it has an activity_name, and otherwise a screen CommonUtils picks from the entry's mark and
 * name.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.ui.newlogistics.LogisticsWebActivity;
import com.torvomex.nongye.utils.CommonUtils;

public class HomeServiceBottomHolder extends BaseViewHolder<HomeAllServiceModel> {
    RecyclerArrayAdapter<HomeAllServiceModel.DataListBean> adapter;
    /**
     * Field initializers run right after the super constructor returns, so these $ lookups already
     * see the inflated item_home_service_bottom layout.
     */
    private TextView tv = (TextView) $(R.id.item_name);
    EasyRecyclerView easyrecycleview = (EasyRecyclerView)$(R.id.easyrecycleview);
    public HomeServiceBottomHolder(ViewGroup parent){
        super(parent, R.layout.item_home_service_bottom);
        // canScrollVertically returning false keeps the grid from scrolling on its own, and with 4
        // spans a group of 10 entries lays out as rows of 4, 4 and 2.
        easyrecycleview.setLayoutManager(new GridLayoutManager(getContext(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }
    /**
     * Holds the last web Intent built by a url click; each such click creates a new Intent before
     * starting it.
     */
    private Intent intent;
    @Override
    public void setData(HomeAllServiceModel data) {
        tv.setText(data.getName());
        // A fresh adapter per bind means a recycled row never shows entries from the group it was
        // bound to before.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<HomeAllServiceModel.DataListBean>(getContext()){
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent,int viewType) {
                return new ServiceItemSeclectHolder(parent);
            }

        });
        adapter.addAll(data.getData_list());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same data_list that was passed to addAll, so the tapped
                // cell and the looked-up entry match while that list is unchanged.
                HomeAllServiceModel.DataListBean listBean = data.getData_list().get(position);
                // Checks run in a fixed order: a non-empty url wins over activity_name, which wins
                // over mark; an entry with both url and activity_name opens the web page.
                if (!TextUtils.isEmpty(listBean.getUrl())){
                        listBean.getMark();
                        intent = new Intent(getContext(), LogisticsWebActivity.class);
                        intent.putExtra("title",listBean.getName());
                        intent.putExtra("url",listBean.getUrl());
                    getContext().startActivity(intent);

                }else {
                    if (!TextUtils.isEmpty(listBean.getActivity_name())){
                        CommonUtils.jumpCustomActivity(getContext(),listBean.getActivity_name(),listBean.getAndroid_param());
                    }else {
                        CommonUtils.jumpMarkActivity(getContext(),listBean.getMark(),listBean.getName());
                    }
                }
            }
        });
    }
}
