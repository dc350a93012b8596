/*
 * Row holder for a collected purchase request, reusing the supply list row. Each bind fills
 * product, purchaser, location and creation time.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MyCollectModel;

public class CollectBuyHolder extends BaseViewHolder<MyCollectModel> {
    private TextView tv_pro,tv_gys,tv_place,tv_time,tv_price;

    public CollectBuyHolder(ViewGroup parent) {
        super(parent, R.layout.item_findsupply);
        tv_pro = $(R.id.item_pro);
        tv_gys = $(R.id.item_company);
        tv_place = $(R.id.item_place);
        tv_time = $(R.id.item_time);
        tv_price = $(R.id.item_price);
    }

    @Override
    public void setData(MyCollectModel data) {
        // Category and mass are joined by two spaces: "Rice" and "5t" give "Rice  5t". A null part
        // is printed as "null" by string concatenation.
        tv_pro.setText(data.getCategory_name()+"  "+data.getMass());
        tv_gys.setText(data.getPurchaser());
        tv_place.setText(data.getLocation());
        tv_time.setText(data.getCreate_time());
    }
}
