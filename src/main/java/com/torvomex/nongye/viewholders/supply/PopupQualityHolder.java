/*
 * Draws one filter option in item_popup_quality. The option is marked selected when
 * NewSupplyFragment.map_quality holds its value under its group id. Range values get shorter
 * labels.
 */
package com.torvomex.nongye.viewholders.supply;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.PopupFiltersModel;
import com.torvomex.nongye.ui.supply.NewSupplyFragment;

/*
    筛选器选择
 */

public class PopupQualityHolder extends BaseViewHolder<PopupFiltersModel> {
    private TextView tv_name;
    private LinearLayout ln;

    public PopupQualityHolder(ViewGroup parent) {
        super(parent, R.layout.item_popup_quality);
        tv_name = $(R.id.item_name);
        ln = $(R.id.ln);
    }

    @Override
    public void setData(PopupFiltersModel data) {
        // An option is selected only when the map has an entry for its id that equals its value;
        // every other case, including no entry, deselects it, which also resets a recycled row.
        if (NewSupplyFragment.map_quality.get(data.getId()) != null) {//如果id存在
            if (NewSupplyFragment.map_quality.get(data.getId()).equals(data.getValue())) {//id存在且对应是value
                ln.setSelected(true);
            } else {
                ln.setSelected(false);
            }
        }else {
            ln.setSelected(false);
        }
        // The raw value is shown first, and the checks below replace it for open-ended ranges.
        tv_name.setText(data.getValue());
        // A value containing "-" is read as a range: "0-50" becomes "50" followed by the label
        // meaning "within", and "100-9999" becomes "100" followed by the label meaning "and
        // above"; a range like "10-20" keeps its raw text.
        if (data.getValue().split("-").length>1){
            if (data.getValue().split("-")[0].equals("0")){
                tv_name.setText(data.getValue().split("-")[1]+"以内");
            }else if (data.getValue().split("-")[1].equals("9999")){
                tv_name.setText(data.getValue().split("-")[0]+"以上");
            }
        }
    }
}
