/*
 * Renders a category row in a popup with its name and a checkbox. The selected category is found
 * by comparing SupplyAndDemandActivity's id_pro with the row's id. A match is checked and coloured
 * red_f24230; other rows are unchecked and gray_757575.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.CategoryListModel;
import com.torvomex.nongye.ui.SupplyAndDemandActivity;

public class PopupProSell2Holder extends BaseViewHolder<CategoryListModel> {
    private TextView tv_name = $(R.id.item_popup_pro_name);
    private TextView tv_count;
    private RelativeLayout re;
    private CheckBox ck = $(R.id.item_popup_pro_ck);
    public PopupProSell2Holder(ViewGroup parent) {
        super(parent, R.layout.item_popup_pro);
    }
    @Override
    public void setData(CategoryListModel data) {
        tv_name.setText(data.getName());
        // The holder's context must be a SupplyAndDemandActivity, or the cast throws. When id_pro
        // is null, neither the checkbox nor the colour is touched, so a recycled row keeps its
        // last state.
        if(((SupplyAndDemandActivity)getContext()).id_pro!=null) {
            if (((SupplyAndDemandActivity) getContext()).id_pro.equals(data.getId())) {
                ck.setChecked(true);
                tv_name.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
            } else {
                ck.setChecked(false);
                tv_name.setTextColor(getContext().getResources().getColor(R.color.gray_757575));
            }
        }
    }
}
