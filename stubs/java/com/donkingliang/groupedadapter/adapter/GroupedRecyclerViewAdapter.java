/* Stand-in for the GroupedRecyclerViewAdapter library (not served): a RecyclerView adapter over groups; each
 * group is an optional header, its children and an optional footer, laid out one after another.
 * Subclasses give the counts, layouts and bindings. */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    private final Context context;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** Adapter position of the group's first row. */
    public int getGroupStart(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) position += groupSize(g);
        return position;
    }

    /** Group of the row at this adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            start += groupSize(g);
            if (position < start) return g;
        }
        return -1;
    }

    /** Notifies that the rows of these groups changed. */
    public void notifyGroupRangeChanged(int groupPosition, int count) {
        int start = getGroupStart(groupPosition);
        int rows = 0;
        for (int g = groupPosition; g < Math.min(groupPosition + count, getGroupCount()); g++) rows += groupSize(g);
        if (rows > 0) notifyItemRangeChanged(start, rows);
    }

    /** Notifies that these groups were added. */
    public void notifyGroupRangeInserted(int groupPosition, int count) {
        int start = getGroupStart(groupPosition);
        int rows = 0;
        for (int g = groupPosition; g < Math.min(groupPosition + count, getGroupCount()); g++) rows += groupSize(g);
        if (rows > 0) notifyItemRangeInserted(start, rows);
    }

    @Override
    public int getItemCount() {
        return getGroupStart(getGroupCount());
    }

    /**
     * Only the three fixed types come back here. The library asks the overridable
     * getHeaderViewType, getFooterViewType and getChildViewType, so its groups can mix several
     * layouts.
     */
    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getGroupStart(group);
        if (hasHeader(group) && offset == 0) return TYPE_HEADER;
        if (hasFooter(group) && offset == groupSize(group) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getGroupStart(group);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) onBindHeaderViewHolder(holder, group);
        else if (type == TYPE_FOOTER) onBindFooterViewHolder(holder, group);
        else onBindChildViewHolder(holder, group, offset - (hasHeader(group) ? 1 : 0));
    }
}
