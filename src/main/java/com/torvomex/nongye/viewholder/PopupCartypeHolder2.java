/*
 * Binds a car type option for the filter popup checked against CarSourceFragment, selecting the
 * container only when the item's car_type_id equals that fragment's static params_car_type_id. A
 * null or different id clears the selection, so reused rows do not carry over a highlight.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
import com.torvomex.nongye.ui.home.source.CarSourceFragment;

public class PopupCartypeHolder2 extends BaseViewHolder<CarTypeModel> {
    private TextView tv_name;
    private LinearLayout ln;

    public PopupCartypeHolder2(ViewGroup parent) {
        super(parent, R.layout.item_popup_quality);
        tv_name = $(R.id.item_name);
        ln = $(R.id.ln);
    }

    @Override
    public void setData(CarTypeModel data) {
        tv_name.setText(data.getCar_type_name());
        if (CarSourceFragment.params_car_type_id != null) {
            if (CarSourceFragment.params_car_type_id.equals(data.getCar_type_id())) {
                ln.setSelected(true);
            } else {
                ln.setSelected(false);
            }
        }else{
            ln.setSelected(false);
        }
    }
}
