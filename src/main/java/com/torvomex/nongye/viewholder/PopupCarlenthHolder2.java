/*
 * Shows one car length option for the filter popup tied to CarSourceFragment, highlighting the row
 * whose car_length_id equals that fragment's static params_car_length_id. The explicit
 * setSelected(false) in both other branches clears state left on recycled rows, and a null static
 * id leaves every row unselected.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.CarLengthModel;
import com.torvomex.nongye.ui.home.source.CarSourceFragment;

/**
 * 车辆长度筛选内recyclerview
 */
public class PopupCarlenthHolder2 extends BaseViewHolder<CarLengthModel> {
    private TextView tv_name;
    private LinearLayout ln;

    public PopupCarlenthHolder2(ViewGroup parent) {
        super(parent, R.layout.item_popup_quality);
        tv_name = $(R.id.item_name);
        ln = $(R.id.ln);
    }

    @Override
    public void setData(CarLengthModel data) {
        tv_name.setText(data.getCar_length_value());
        if (CarSourceFragment.params_car_length_id != null) {
            if (CarSourceFragment.params_car_length_id.equals(data.getCar_length_id())) {
                ln.setSelected(true);
            } else {
                ln.setSelected(false);
            }
        }else{
            ln.setSelected(false);
        }
    }
}
