/*
 * Supplies the sticky date headers for a browsing-history RecyclerView. getHeaderId gives the
 * decoration each row's date value to group by, onCreateHeaderViewHolder builds one plain TextView
 * header, and onBindHeaderViewHolder writes the formatted date of the row at that position into
 * it.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.torvomex.nongye.retrofit.PointData;

import java.util.List;

/**
 * 浏览记录的吸顶日期头：同一天(PointData的日期值)的记录共用一个头部
 */
public class StickyHeaderAdapter implements StickyHeaderDecoration.IStickyHeaderAdapter<StickyHeaderAdapter.HeaderHolder> {
    private Context context;
    /**
     * The rows, indexed by the same positions the decoration passes in.
     */
    private List<? extends PointData> list;

    /**
     * The list is kept by reference, so it must hold the same rows as the list's adapter.
     */
    public StickyHeaderAdapter(Context context, List<? extends PointData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal date values return the same id; a change in value starts a new header.
        return list.get(position).getPointData();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView tv = new TextView(context);
        // 10dp is converted to pixels, e.g. 30 px at density 3, which gives 15 px top and bottom
        // padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setBackgroundColor(Color.parseColor("#f1f1f1"));
        return new HeaderHolder(tv);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // The date is stored as digits like 20180312 and shown as 2018-03-12.
        String date = String.valueOf(list.get(position).getPointData());
        // Values of any other length are shown as plain digits, e.g. 201831 stays "201831".
        if (date.length() == 8) {
            date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
        }
        viewholder.tvDate.setText(date);
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        HeaderHolder(TextView itemView) {
            super(itemView);
            // The header view is the TextView itself, so no lookup by id is needed.
            tvDate = itemView;
        }
    }
}
