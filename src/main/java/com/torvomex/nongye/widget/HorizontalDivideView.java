/*
 * Shows a horizontal bar of three segments whose widths follow the ratio of three values, with
 * three text labels, all inflated from a layout. setData writes the labels, then splits a fixed
 * length of 250 dp among the segments in proportion to best, good and normal. Each width is
 * applied by replacing the segment's layout params.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvomex.nongye.R;
import com.torvomex.nongye.utils.PxDp;

/**
 * 横向的分段比例条
 */

public class HorizontalDivideView extends LinearLayout {

    private static final String TAG = "AttentionBar";
    /**
     * Length in dp shared by the three segments; it is converted to pixels at each setData call.
     */
    private int TOTAL_LENGTH = 250;
    private View bad, best, good, normal;
    private FitTextView content1, content2;
    FitTextView content3;
    private Context context;

    public HorizontalDivideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public HorizontalDivideView(Context context) {
        this(context, null);
    }

    public HorizontalDivideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this bar and are found
        // through it.
        View contentView = inflater.inflate(R.layout.five_color_bar_lay, this, true);
        best = contentView.findViewById(R.id.best);
        good = contentView.findViewById(R.id.good);
        normal = contentView.findViewById(R.id.normal);
        content1 = contentView.findViewById(R.id.content1);
        content2 = contentView.findViewById(R.id.content2);
        content3 = contentView.findViewById(R.id.content3);
    }

    public void setData(String content11, String content22, String content33, float best, float good, float normal) {
        content1.setText(content11);
        content2.setText(content22);
        content3.setText(content33);

        // With best 2, good 1 and normal 1, and 500 px from PxDp.dip2px, the widths are 250, 125
        // and 125; casting truncates, so the sum can fall up to 2 px short, and a zero total makes
        // each width NaN, which casts to 0.
        float totalFactor = best + good + normal;
        float bestnum = best / totalFactor * PxDp.dip2px(context, TOTAL_LENGTH);
        float goodnum = good / totalFactor * PxDp.dip2px(context, TOTAL_LENGTH);
        float normalnum = normal / totalFactor * PxDp.dip2px(context, TOTAL_LENGTH);
        setWidth(this.best, (int) bestnum);
        setWidth(this.good, (int) goodnum);
        setWidth(this.normal, (int) normalnum);
    }

    /**
     * The view must already have layout params from inflation; the height is forced to
     * MATCH_PARENT, and setting the params schedules a new layout.
     */
    private void setWidth(View view, int width) {
        ViewGroup.LayoutParams vl = view.getLayoutParams();
        vl.width = width;
        vl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(vl);
    }
}
