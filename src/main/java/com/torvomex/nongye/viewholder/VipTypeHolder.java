/*
 * Binds one membership duration option, showing its title and price and checking the box only for
 * the row whose adapter position matches BuyVipActivity.sel_position.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.GoldMemberTimeListModel;
import com.torvomex.nongye.ui.person.BuyVipActivity;

public class VipTypeHolder extends BaseViewHolder<GoldMemberTimeListModel> {

    private TextView tv;
    private CheckBox cb;
    private TextView tv_price;

    public VipTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_viptype);
        tv = (TextView) $(R.id.item_t);
        cb = (CheckBox) $(R.id.item_cb);
        tv_price = (TextView) $(R.id.item_price);
    }

    @Override
    public void setData(GoldMemberTimeListModel data) {
        // The host context must be a BuyVipActivity for this cast; both branches set the checkbox,
        // so a recycled row does not keep a stale check.
        if (((BuyVipActivity) getContext()).sel_position == getAdapterPosition()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);

        }
        tv.setText(data.getTitle());
        tv_price.setText("¥ "+data.getPrice());
    }
}
