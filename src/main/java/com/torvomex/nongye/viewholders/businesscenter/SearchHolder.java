/*
 * Shows a Baidu search suggestion's key text in the map row layout it shares with MapViewHolder.
 * Only the item label is filled, so the detail label shows what the layout defines.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;

public class SearchHolder extends BaseViewHolder<SuggestionResult.SuggestionInfo> {
    TextView item=$(R.id.map_item);
    public SearchHolder(ViewGroup parent) {
        super(parent, R.layout.map_layout);
    }

    @Override
    public void setData(SuggestionResult.SuggestionInfo data) {
        super.setData(data);
        item.setText(data.key);
    }
}
