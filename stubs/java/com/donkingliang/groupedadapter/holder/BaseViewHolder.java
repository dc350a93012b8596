/* Stand-in for the GroupedRecyclerViewAdapter library (not served): a row holder with lookups of its
 * child views by id. */
package com.donkingliang.groupedadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = get(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = get(viewId);
        view.setTextColor(color);
    }
}
