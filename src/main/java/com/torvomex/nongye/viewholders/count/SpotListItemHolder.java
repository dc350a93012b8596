/*
 * Binds one spot-price row. Type, region and today's price go to text views, and a badge shows the
 * price difference on a background colour supplied by the model.
 */
package com.torvomex.nongye.viewholders.count;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.counts.SpotCountModel;

public class SpotListItemHolder extends BaseViewHolder<SpotCountModel.ListBean> {

    private TextView type, area, price, action;

    public SpotListItemHolder(ViewGroup parent) {
        super(parent, R.layout.layout_spot_list_item);
        type = $(R.id.tv_typeName);
        area = $(R.id.tv_area);
        price = $(R.id.tv_price);
        action = $(R.id.tv_action);
    }

    @Override
    public void setData(SpotCountModel.ListBean data) {
        type.setText(data.getCategory_name());
        area.setText(data.getRegion());
        price.setText(data.getToday_price());
        // With no difference the badge is cleared of any colour and text an earlier bound row
        // gave it.
        if (data.getDifference() != null) {
            // Throws NumberFormatException for a difference that is not a number, so binding stops
            // before the badge is coloured with non-numeric text.
            Float.parseFloat(data.getDifference());
            // The colour arrives without a leading '#', which is added here. Color.parseColor
            // throws IllegalArgumentException if the result is not a valid colour.
            action.setBackgroundColor(Color.parseColor("#" + data.getDifference_color()));
            action.setText(data.getDifference());
        } else {
            action.setBackgroundColor(Color.TRANSPARENT);
            action.setText("");
        }
    }
}
