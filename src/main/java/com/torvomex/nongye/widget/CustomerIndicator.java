/*
 * A pager title for MagicIndicator that snaps between normal and selected colour at the halfway
 * point of a swipe, instead of blending the two.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 配合背景填充指示器的标题：填充滑过一半时文字切换为选中色
 */
public class CustomerIndicator extends SimplePagerTitleView {

    public CustomerIndicator(Context context) {
        this(context, null);
    }

    public CustomerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        // Example: enterPercent 0.3 keeps the normal colour and 0.6 switches to selected. At
        // exactly 0.5 it is already selected.
        setTextColor(enterPercent >= 0.5f ? getSelectedColor() : getNormalColor());
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // At exactly 0.5 the leaving title turns normal, so at the midpoint the entering title is
        // the only one in the selected colour.
        setTextColor(leavePercent >= 0.5f ? getNormalColor() : getSelectedColor());
    }
}
