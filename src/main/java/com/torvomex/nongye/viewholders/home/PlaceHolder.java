/*
 * Displays a City's region name as a single text row.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.greendao.City;

public class PlaceHolder extends BaseViewHolder<City> {
    private TextView tv = $(R.id.item_name);
    public PlaceHolder(ViewGroup parent) {
        super(parent, R.layout.item_place);
    }
    @Override
    public void setData(City data) {
        // The text is set again on every bind, so a reused row shows only its current city.
        tv.setText(data.getRegion_name());
    }
}
