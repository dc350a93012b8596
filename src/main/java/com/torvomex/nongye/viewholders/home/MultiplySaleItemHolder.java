/*
 * Sale listing cell. It sets the category name and unit price as given, and prefixes the brand,
 * weight and delivery place with fixed labels. Every field is rewritten on each bind, so nothing
 * carries over on reuse.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;

public class MultiplySaleItemHolder extends BaseViewHolder<HomeMultiplyModel.MultiplySaleModel.DataListBean> {

    TextView tv_title = (TextView) $(R.id.tv_title);
    TextView tv_price = (TextView) $(R.id.tv_price);
    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_number = (TextView) $(R.id.tv_number);
    TextView tv_address = (TextView) $(R.id.tv_address);


    public MultiplySaleItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_sale_item);
    }

    @Override
    public void setData(HomeMultiplyModel.MultiplySaleModel.DataListBean data) {
        tv_title.setText(data.getCategory_name());
        tv_price.setText(data.getUnit_price());
        tv_name.setText("品牌：" + data.getBrand());
        tv_number.setText("数量：" + data.getWeight());
        // Province and city are joined with no separator, e.g. "A" and "B" give label + "AB"; a
        // null getter result appears as "null" through string concatenation.
        tv_address.setText("交货地：" + data.getProvince() + data.getCity());
    }
}
