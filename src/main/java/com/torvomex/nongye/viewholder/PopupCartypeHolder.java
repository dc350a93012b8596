/*
 * Binds a car type option for the filter popup checked against GoodsSourceFragment. It shows the
 * name and selects the row's container only when the item's car_type_id equals the static
 * params_car_type_id. When no id is chosen, or a different one is, selection is cleared, which
 * also resets rows reused from other positions.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
import com.torvomex.nongye.ui.home.source.GoodsSourceFragment;

public class PopupCartypeHolder extends BaseViewHolder<CarTypeModel> {
    private TextView tv_name;
    private LinearLayout ln;

    public PopupCartypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_popup_quality);
        tv_name = $(R.id.item_name);
        ln = $(R.id.ln);
    }

    @Override
    public void setData(CarTypeModel data) {
        tv_name.setText(data.getCar_type_name());
        if (GoodsSourceFragment.params_car_type_id != null) {
            if (GoodsSourceFragment.params_car_type_id.equals(data.getCar_type_id())) {
                ln.setSelected(true);
            } else {
                ln.setSelected(false);
            }
        }else{
            ln.setSelected(false);
        }
    }
}
