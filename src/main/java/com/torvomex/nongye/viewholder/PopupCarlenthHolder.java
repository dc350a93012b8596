/*
 * Shows one car length option in the filter popup tied to GoodsSourceFragment and marks it
 * selected when its id matches that fragment's static params_car_length_id. Every branch sets the
 * selected state explicitly, so a recycled row never keeps the highlight of the item it showed
 * before. A null id leaves every row unselected.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.CarLengthModel;
import com.torvomex.nongye.ui.home.source.GoodsSourceFragment;

/**
 * 车辆长度筛选内recyclerview
 */
public class PopupCarlenthHolder extends BaseViewHolder<CarLengthModel> {
    private TextView tv_name;
    private LinearLayout ln;

    public PopupCarlenthHolder(ViewGroup parent) {
        super(parent, R.layout.item_popup_quality);
        tv_name = $(R.id.item_name);
        ln = $(R.id.ln);
    }

    @Override
    public void setData(CarLengthModel data) {
        tv_name.setText(data.getCar_length_value());
        if (GoodsSourceFragment.params_car_length_id != null) {
            if (GoodsSourceFragment.params_car_length_id.equals(data.getCar_length_id())) {
                ln.setSelected(true);
            } else {
                ln.setSelected(false);
            }
        }else{
            ln.setSelected(false);
        }
    }
}
