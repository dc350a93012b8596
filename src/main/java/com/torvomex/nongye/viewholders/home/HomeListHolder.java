/*
 * Row holder for home_list_layout that finds its two text views once in the constructor and, on
 * every bind, overwrites them with the HomeAllData title and views, so a recycled row never keeps
 * the previous item's text.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllData;

public class HomeListHolder extends BaseViewHolder<HomeAllData> {
    private TextView tvContent;
    private TextView tvClick;

    public HomeListHolder(ViewGroup parent) {
        super(parent, R.layout.home_list_layout);
        tvContent = (TextView) $(R.id.tv_homeList_content);
        tvClick = (TextView) $(R.id.tv_homeList_click);
    }

    @Override
    public void setData(HomeAllData data) {
        tvContent.setText(data.getTitle());
        tvClick.setText(data.getViews());
    }
}
