/*
 * A pager tab title that adds scaling to the colour transition of its base class. Selected titles
 * sit at full size and deselected ones at mMinScale. During a swipe the scale moves linearly with
 * the enter or leave percent.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变并带缩放的标题：选中时原大小，未选中时缩小
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        this(context, null);
    }

    public ScaleTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        super.onEnter(index, totalCount, enterPercent);
        // At enterPercent 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875.
        setScale(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        super.onLeave(index, totalCount, leavePercent);
        // The mirror of onEnter: leavePercent 0.5 also gives 0.875, heading down to 0.75 at 1.
        setScale(1.0f + (mMinScale - 1.0f) * leavePercent);
    }
}
