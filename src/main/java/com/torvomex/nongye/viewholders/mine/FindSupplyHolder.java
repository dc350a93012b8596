/*
 * Row holder for supply and purchase listings using the same row layout and field mapping as
 * CollectSupplyHolder. Each bind shows product, supplier, location, creation time and price.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MySupplyAndBuyModel;

public class FindSupplyHolder extends BaseViewHolder<MySupplyAndBuyModel> {
    private TextView tv_pro,tv_gys,tv_place,tv_time,tv_price;

    public FindSupplyHolder(ViewGroup parent) {
        super(parent, R.layout.item_findsupply);
        tv_pro = $(R.id.item_pro);
        tv_gys = $(R.id.item_company);
        tv_place = $(R.id.item_place);
        tv_time = $(R.id.item_time);
        tv_price = $(R.id.item_price);
    }

    @Override
    public void setData(MySupplyAndBuyModel data) {
        // Category and mass are joined by two spaces: "Corn" and "10t" give "Corn  10t". A null
        // part appears as "null".
        tv_pro.setText(data.getCategory_name()+"  "+data.getMass());
        tv_gys.setText(data.getSupplier());
        tv_place.setText(data.getLocation());
        tv_time.setText(data.getCreate_time());
        tv_price.setText(data.getPrice());
    }
}
