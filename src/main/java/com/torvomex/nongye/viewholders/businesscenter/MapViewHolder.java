/*
 * Shows a Baidu map point of interest as a list row, with its name in the item label and its
 * address in the detail label.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;

public class MapViewHolder extends BaseViewHolder<PoiInfo> {

    TextView item=$(R.id.map_item);
    TextView detail=$(R.id.map_detail);
    public MapViewHolder(ViewGroup parent) {
        super(parent, R.layout.map_layout);
    }

    @Override
    public void setData(PoiInfo data) {
        super.setData(data);
        item.setText(data.name);
        detail.setText(data.address);
    }
}
