/*
 * Renders one quality filter group: a title built from the quality name and unit, and a nested
 * three-column grid of its values. setData wraps each entry of se_array in a PopupFiltersModel
 * tagged with the group's qt_id, refills the inner adapter and rebinds the click listener. That
 * listener toggles the tapped value in the static FindSupplyActivity.map_quality. The map holds at
 * most one value per qt_id, so each group is a single choice that tapping the chosen value again
 * clears.
 */
package com.torvomex.nongye.viewholder;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.PopupFiltersModel;
import com.torvomex.nongye.models.supply.SearchQualityModel;
import com.torvomex.nongye.ui.home.find.FindSupplyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * item的Holder(带有数据更新)
 */
public class PopupFiltersHolder extends BaseViewHolder<SearchQualityModel> {
    private RecyclerArrayAdapter<PopupFiltersModel> adapter_action;
    private TextView tv_name;
    private PopupQualityHolder popupQualityHolder;

    private EasyRecyclerView recyclerView;
    /**
     * This list stays in step with the inner adapter's contents, because the click listener reads
     * values from it by adapter position.
     */
    private List<PopupFiltersModel> ls_quality = new ArrayList<>();
    private String id;


    public PopupFiltersHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_filters);
        tv_name = $(R.id.item_name);
        recyclerView = $(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter_action = new RecyclerArrayAdapter<PopupFiltersModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each newly created inner holder overwrites this field, so it refers only to the
                // most recent one.
                popupQualityHolder = new PopupQualityHolder(parent);
                Log.e("PfHolder测试", id);
                return popupQualityHolder;
            }
        };
        recyclerView.setAdapter(adapter_action);

    }

    @Override
    public void setData(final SearchQualityModel data) {
        tv_name.setText(data.getQt_name() + " (" + data.getQuality_type_unit() + ")");
        // Both lists are cleared before refilling, so a recycled holder drops the previous group's
        // values.
        ls_quality.clear();
        for (int i = 0; i < data.getSe_array().size(); i++) {
            ls_quality.add(new PopupFiltersModel(data.getQt_id(), data.getSe_array().get(i)));
        }
        adapter_action.clear();
        adapter_action.addAll(ls_quality);
        id = data.getQt_id();
        Log.e("PfData测试", id);
        adapter_action.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Example with qt_id "7": when no entry exists, tapping "A" stores it. Tapping "A"
                // again removes the key, and tapping "B" while "A" is stored replaces it with "B".
                if (!FindSupplyActivity.map_quality.containsKey(data.getQt_id())) {
                    FindSupplyActivity.map_quality.put(data.getQt_id(), ls_quality.get(position).getValue());
                } else {
                    if (ls_quality.get(position).getValue().equals(FindSupplyActivity.map_quality.get(data.getQt_id()))) {
                        FindSupplyActivity.map_quality.remove(data.getQt_id());
                    } else {
                        FindSupplyActivity.map_quality.put(data.getQt_id(), ls_quality.get(position).getValue());
                    }
                }
                Log.e("测试size", FindSupplyActivity.map_quality.size() + "");
                adapter_action.notifyDataSetChanged();
            }
        });
    }

    /**
     * Empties only the inner adapter; ls_quality and map_quality are left as they are.
     */
    public void refresh() {
        adapter_action.clear();
    }


}
