/*
 * Shows one stock category row: the name, the quantity, the count, and the ratio as a percentage.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.bill.StockModel;

public class StockGoodsHolder extends BaseViewHolder<StockModel.DataListBean> {
    TextView name = $(R.id.tv_name);
    TextView weight = $(R.id.tv_weight);
    TextView number = $(R.id.tv_number);
    TextView rate = $(R.id.tv_rate);

    public StockGoodsHolder(ViewGroup parent) {
        super(parent, R.layout.stock_item_layout);
    }

    /**
     * A percent sign is appended to the ratio as text, so a ratio of 12.5 displays "12.5%" and a
     * null ratio displays "null%".
     */
    @Override
    public void setData(StockModel.DataListBean data) {
        name.setText(data.getCategory_name());
        weight.setText(data.getNumber());
        number.setText(data.getCount());
        rate.setText(data.getRatio() + "%");
    }

}
