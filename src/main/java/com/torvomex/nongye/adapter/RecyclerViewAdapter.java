/*
 * Shows fast-news items from all groups as one flat RecyclerView list with description and time
 * per row. The constructor flattens the groups into a single list, and the binding methods index
 * straight into it.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.models.infomation.FastInfoListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯列表（不分组）：所有组的快讯按顺序排成一列
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyHolder> {
    private Context context;
    /**
     * The flattened rows, e.g. groups of 2 and 3 items give 5 rows, with the first group's items
     * first.
     */
    private List<FastInfoListModel.FlashListBean> list = new ArrayList<>();

    public RecyclerViewAdapter(Context context, List<FastInfoListModel> groups) {
        this.context = context;
        // groups must not be null; a group whose flash_list is null adds nothing.
        for (FastInfoListModel group : groups) {
            if (group.getFlash_list() != null) {
                // The items are copied in at construction, so groups added to the source list
                // later do not appear here.
                list.addAll(group.getFlash_list());
            }
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row its layout params without attaching it
        // yet.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview_fastinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.text.setText(list.get(position).getDescription());
        holder.time.setText(list.get(position).getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView text, time;

        MyHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_item_text);
            time = (TextView) itemView.findViewById(R.id.tv_item_time);
        }
    }
}
