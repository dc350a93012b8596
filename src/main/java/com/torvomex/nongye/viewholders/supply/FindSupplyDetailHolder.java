/*
 * Shows one quality entry of a supply detail as a title line and a value-plus-unit line in
 * item_supply_detail.
 */
package com.torvomex.nongye.viewholders.supply;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.DetailModel;

public class FindSupplyDetailHolder extends BaseViewHolder<DetailModel.QualityDetailBean> {
    private TextView tv_title, tv_content;

    public FindSupplyDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_supply_detail);
        tv_title = $(R.id.item_title);
        tv_content = $(R.id.item_content);
    }

    @Override
    public void setData(DetailModel.QualityDetailBean data) {
        tv_title.setText(data.getQuality_type_name());
        // Value and unit are joined with no space, so value "12" and unit "kg" give "12kg".
        tv_content.setText(data.getQuality_value() + data.getQuality_type_unit());
    }
}
