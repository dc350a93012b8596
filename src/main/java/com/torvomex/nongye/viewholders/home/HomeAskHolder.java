package com.torvomex.nongye.viewholders.home;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllData;
import com.torvomex.nongye.utils.ArithUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ViewUtils;
import com.torvomex.nongye.widget.CornersRelative;
import com.torvomex.nongye.widget.PercentView;

/**
 * Support vs. non-support poll bar with a PK marker placed at the split point.
 */
public class HomeAskHolder extends BaseViewHolder<HomeAllData> {
    TextView tv_topic;//标题，话题
    TextView tv_hold_left;//支持
    TextView tv_hold_right;//不支持
    TextView tv_topic_views;//阅读数
    TextView tv_topic_comment;//评论数
    PercentView home_percentView;//概率条
    ImageView iv_pk;//pk图片
    CornersRelative rlContainer;//两个百分比占比

    private int percentWidth;//占比条长度
    private int ivPKwidth;//图片长度

    /**
     * Rate is the share for support, from 0 to 1. It is reset on each bind, so when support or
     * non-support is 0 (not 100) it keeps the default value.
     */
    private float rate = 0.5f;

    public HomeAskHolder(ViewGroup parent) {
        super(parent, R.layout.home_ask_layout);
        tv_topic = $(R.id.tv_topic);
        tv_hold_left = $(R.id.tv_hold_left);
        tv_hold_right = $(R.id.tv_hold_right);
        tv_topic_views = $(R.id.tv_topic_views);
        tv_topic_comment = $(R.id.tv_topic_comment);
        home_percentView = $(R.id.home_percentView);
        iv_pk = $(R.id.iv_pk);
        rlContainer = $(R.id.rl_percent);
    }
    @Override
    public void setData(HomeAllData data) {
        rlContainer.setRound(70);
        tv_topic.setText(data.getTitle());
        home_percentView.setColor(Color.parseColor("#f14230"), Color.parseColor("#118df8"),Color.parseColor("#000000"),"PK");

        // Counts must parse as numbers; both are read as percentages on a 0–100 scale.
        double support = Double.parseDouble(data.getSupport_number());
        double nonSupport = Double.parseDouble(data.getNonsupport_number());

        rate = 0.5f;
        iv_pk.setVisibility(View.VISIBLE);
        if (support == 100) {
            //全部支持
            rate = 1.0f;
            // Hidden at 100% on either side; made visible again at the start of each bind.
            iv_pk.setVisibility(View.GONE);
        } else if (nonSupport == 100) {
            //全部不支持
            rate = 0.0f;
            iv_pk.setVisibility(View.GONE);
        } else if (support == 0 || nonSupport == 0) {
            //保持当前比例
        } else {
            //计算百分比显示
            rate = (float) ArithUtils.getInstance().div(support, 100, 2);
        }

        //评论和阅读赋值并设置数据阅读数量
        tv_topic_comment.setText(data.getComments());
        tv_topic_views.setText(data.getViews());
        home_percentView.setRate(rate);

        //支持不支持数
        tv_hold_left.setText(data.getSupport());
        tv_hold_right.setText(data.getNonsupport());
        // Bar width is the screen width minus 24dp, matching the bar's horizontal inset.
        int width = ViewUtils.getScreenWidth(getContext())-PxDp.dip2px(getContext(),24);
        // Pixel position of the split, e.g. a 1056px bar at rate 0.37 gives 390.72.
        float rv = (float)width*rate;

        ivPKwidth = PxDp.dip2px(getContext(),30);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_pk.getLayoutParams();
        // Centres the 30dp marker on the split: the left margin is rv minus half the marker width.
        // The value is truncated to whole pixels, so the decimals are dropped.
        layoutParams.setMargins((int) (rv-ivPKwidth/2),0,0,0);
        iv_pk.setLayoutParams(layoutParams);
    }
}
