/*
 * Shows a stored Place entry as a single text row; each bind replaces the label with the entry's
 * content.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.greendao.Place;

public class PlaceHolder extends BaseViewHolder<Place> {
    private TextView tv;


    public PlaceHolder(ViewGroup parent) {
        super(parent, R.layout.item_place);
        tv = $(R.id.item_name);
    }

    @Override
    public void setData(Place data) {
        // Overwriting the text on every bind keeps a recycled row from showing a previous place.
        tv.setText(data.getContent());
    }
}
