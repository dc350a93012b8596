/*
 * Shows one filter group, a SearchQualityModel, as a name heading over a three-column staggered
 * grid of its options, each drawn by PopupQualityHolder. setData turns the group's se_array into
 * PopupFiltersModel entries tagged with the group's qt_id and loads them into the inner adapter.
 * Tapping an option updates the static NewSupplyFragment.map_quality, which keeps at most one
 * chosen value per qt_id. The grid is then redrawn so each option row rereads the map and marks
 * whether it is chosen.
 */
package com.torvomex.nongye.viewholders.supply;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.PopupFiltersModel;
import com.torvomex.nongye.models.supply.SearchQualityModel;
import com.torvomex.nongye.ui.supply.NewSupplyFragment;

import java.util.ArrayList;
import java.util.List;

/*
   筛选器选择
 */
public class PopupFiltersHolder extends BaseViewHolder<SearchQualityModel> {
    private EasyRecyclerView recyclerView;
    /**
     * This inner adapter belongs to the holder, and its contents are replaced on every bind.
     */
    private RecyclerArrayAdapter<PopupFiltersModel> adapter_action;
    /**
     * A backing list reused across binds; the click listener indexes into it by position, so it
     * must stay in the adapter's order.
     */
    private List<PopupFiltersModel> ls_quality = new ArrayList<>();
    /**
     * Holds only the most recently created option holder.
     */
    private PopupQualityHolder popupQualityHolder;
    private TextView tv_name;
    /**
     * The qt_id of the group bound last; it is used only for logging when option rows are created.
     */
    private String id;

    public PopupFiltersHolder(ViewGroup parent) {
        super(parent, R.layout.item_filters);
        tv_name = $(R.id.item_name);
        recyclerView = $(R.id.recyclerView);
        // The options fill 3 columns and flow vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        adapter_action = new RecyclerArrayAdapter<PopupFiltersModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                popupQualityHolder = new PopupQualityHolder(parent);
                Log.e("PfHolder测试", id);
                return popupQualityHolder;
            }
        };


        recyclerView.setAdapter(adapter_action);
    }

    @Override
    public void setData(final SearchQualityModel data) {//data是筛选器，ls是其中的选择项
        tv_name.setText(data.getQt_name() + " (" + data.getQuality_type_unit() + ")");
        // Cleared before refilling so a recycled holder does not keep the previous group's
        // options.
        ls_quality.clear();
        for (int i = 0; i < data.getSe_array().size(); i++) {
            // For example, qt_id "5" with se_array ["0-10","10-20"] yields two models,
            // ("5","0-10") and ("5","10-20").
            ls_quality.add(new PopupFiltersModel(data.getQt_id(), data.getSe_array().get(i)));
        }
        // The adapter is emptied and refilled from ls_quality, which keeps both in the same order
        // for the click lookup.
        adapter_action.clear();
        adapter_action.addAll(ls_quality);
        id = data.getQt_id();
        Log.e("PfData测试", id);

        // The listener is replaced on each bind so clicks act on the group currently shown.
        adapter_action.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //选过的再次点击则remove
                //map重复的put会覆盖，所以key存id，value存得了
                if (!NewSupplyFragment.map_quality.containsKey(data.getQt_id())) {
                    // No value is stored for this group yet, so the tapped one is stored.
                    NewSupplyFragment.map_quality.put(data.getQt_id(), ls_quality.get(position).getValue());
                } else if (ls_quality.get(position).getValue().equals(NewSupplyFragment.map_quality.get(data.getQt_id()))) {
                    // Tapping the stored value again deselects the group: "0-10" tapped twice
                    // leaves no entry for that qt_id.
                    NewSupplyFragment.map_quality.remove(data.getQt_id());
                } else {
                    // A different value overwrites the old one, so with "0-10" stored, tapping
                    // "10-20" leaves only "10-20".
                    NewSupplyFragment.map_quality.put(data.getQt_id(), ls_quality.get(position).getValue());
                }
                Log.e("测试size", "" + NewSupplyFragment.map_quality.size());
                // A full redraw makes every option row rerun setData and refresh its selected
                // state from map_quality.
                adapter_action.notifyDataSetChanged();
            }
        });
    }
    /**
     * Empties the option grid, while ls_quality keeps its entries until the next setData.
     */
    public void refresh(){
        adapter_action.clear();
    }
}
