/*
 * Binds one quality filter option in a popup list: the row is highlighted when the static
 * FindSupplyActivity.map_quality holds this option's value under its filter id, and range values
 * are shortened into readable labels.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.PopupFiltersModel;
import com.torvomex.nongye.ui.home.find.FindSupplyActivity;

public class PopupQualityHolder extends BaseViewHolder<PopupFiltersModel> {

    private TextView tv_name;
    private LinearLayout ln;


    public PopupQualityHolder(ViewGroup parent) {
        super(parent, R.layout.item_popup_quality);
        tv_name = (TextView) $(R.id.item_name);
        ln = (LinearLayout) $(R.id.ln);

    }


    @Override
    public void setData(PopupFiltersModel data) {
        // A missing entry for this id and a different stored value both clear the selection, which
        // matters because recycled rows keep their old selected state.
        if (FindSupplyActivity.map_quality.get(data.getId())!=null){
            if (FindSupplyActivity.map_quality.get(data.getId()).equals(data.getValue())) {
                ln.setSelected(true);
            } else {
                ln.setSelected(false);
            }
        }else {
            ln.setSelected(false);
        }
        tv_name.setText(data.getValue());
     //   0-50,50-100
        if (data.getValue().split("-").length>1) {
            if (data.getValue().split("-")[0].equals("0")) {
                tv_name.setText(data.getValue().split("-")[1] + "以内");
            } else if (data.getValue().split("-")[1].equals("9999")) {
                tv_name.setText(data.getValue().split("-")[0] + "以上");
            }
        }
    }
}
