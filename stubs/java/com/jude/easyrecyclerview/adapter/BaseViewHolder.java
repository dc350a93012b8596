/* Stand-in for the EasyRecyclerView library (not served): the row holder that RecyclerArrayAdapter
 * binds; subclasses fill their views in setData. Written from the app's calls. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    RecyclerArrayAdapter<?> owner;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Position in the adapter's data list, headers not counted. */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        if (owner == null || position == RecyclerView.NO_POSITION) return position;
        return position - owner.getHeaderCount();
    }
}
