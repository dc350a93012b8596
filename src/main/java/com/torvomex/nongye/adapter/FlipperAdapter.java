/*
 * Feeds a flipping news bar with one single-line title per logistics service item. Each call to
 * getView produces one styled TextView, reused when the view handed back is already a TextView.
 */
package com.torvomex.nongye.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvomex.nongye.models.logistics.LogisticServiceModel;

import java.util.List;

/**
 * 物流服务快讯滚动条的数据：每条一行标题
 */
public class FlipperAdapter extends BaseAdapter {
    private List<LogisticServiceModel.ListBean> list;

    public FlipperAdapter(List<LogisticServiceModel.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is requested from getItem.
        return list == null ? 0 : list.size();
    }

    @Override
    public LogisticServiceModel.ListBean getItem(int position) {
        // position must be within the list's range.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item's position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other type is ignored, and a fresh TextView is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // The title fills the flipper's area and is centred vertically, with a long title cut off
        // by an ellipsis at the end.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#212121"));
        tv.setText(getItem(position).getTitle());
        return tv;
    }
}
