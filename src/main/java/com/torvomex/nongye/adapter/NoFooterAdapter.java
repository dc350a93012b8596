/*
 * Reuses GroupedListAdapter for fast-news groups and only overrides whether a group has a footer.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;

import com.torvomex.nongye.models.infomation.FastInfoListModel;

import java.util.ArrayList;

/**
 * 快讯分组列表：每组只有日期头部和子项，没有尾部
 */
public class NoFooterAdapter extends GroupedListAdapter {

    public NoFooterAdapter(Context context, ArrayList<FastInfoListModel> groups) {
        super(context, groups);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The answer is false for every group, whatever its position.
        return false;
    }
}
