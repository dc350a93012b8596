/*
 * Binds one read-only quality row, showing the type name and its value with the unit appended.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.DetailModel;

public class QualityHolder2 extends BaseViewHolder<DetailModel.QualityDetailBean>{


    private TextView tv_name;
    private TextView tv_value;

    public QualityHolder2(ViewGroup parent) {
        super(parent, R.layout.item_quality2);
        tv_name= (TextView) $(R.id.item_name);
        tv_value = (TextView) $(R.id.value);
    }

    @Override
    public void setData(DetailModel.QualityDetailBean data) {
        tv_name.setText(data.getQuality_type_name());
        // Value "12" with unit "%" shows "12%"; a null or empty value shows the fixed placeholder
        // instead, with no unit.
        if (data.getQuality_value()!=null&&!data.getQuality_value().equals("")) {
            tv_value.setText(data.getQuality_value()+data.getQuality_type_unit());
        }else {
            tv_value.setText("暂无");
        }

    }
}
