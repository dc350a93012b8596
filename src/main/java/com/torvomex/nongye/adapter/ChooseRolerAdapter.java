/*
 * Lists roles for a single choice. The chosen id is kept in the static map
 * AddStaffActivity.chooseMap, which is shared with that activity. Each bind draws the tick from
 * the map. A tap empties the map, stores the tapped role's id as both key and value, and redraws
 * every row, so only that row shows a tick.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.nongye.R;
import com.torvomex.nongye.models.businesscenter.RolerModel;
import com.torvomex.nongye.ui.dataanalyse.AddStaffActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseRolerAdapter extends RecyclerView.Adapter<ChooseRolerAdapter.MyHolder> {
    Context context;
    private List<RolerModel> list;

    public ChooseRolerAdapter(Context context) {
        this.context = context;
        list = new ArrayList<RolerModel>();

    }


    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public void setList(List<RolerModel> list) {


        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.roler_layout, parent, false);
        MyHolder vh = new MyHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final RolerModel role = list.get(position);
        holder.tvPosition.setText(role.getName());
        holder.tvLimit.setText(role.getDescription());

        // Reading the tick from the shared map restores the selection whenever a recycled holder
        // is rebound.
        if (AddStaffActivity.chooseMap.containsKey(role.getId())) {
            holder.ivCheck.setImageResource(R.mipmap.select);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.unselected);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the map first is what makes the choice single. For example, with role 2
                // chosen, tapping role 5 leaves only 5 in the map.
                AddStaffActivity.chooseMap.clear();
                AddStaffActivity.chooseMap.put(role.getId(), role.getId());
                // A full redraw is needed so the row that was ticked before also loses its tick.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_limit)
        TextView tvLimit;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
