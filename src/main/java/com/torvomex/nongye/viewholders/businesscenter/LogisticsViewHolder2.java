/*
 * Draws the same timeline row as LogisticsViewHolder, with the same layout and icons, but binds
 * log entries from the logistics-track model. Position 0 shows the current-status icon with no top
 * connector. Every other position shows the past-entry icon below a visible connector.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.businesscenter.EpLogisticsTrackModel;

public class LogisticsViewHolder2 extends BaseViewHolder<EpLogisticsTrackModel.LogListBean> {
    private  Context context;
    private View linetop;
    private View line;
    private ImageView icon;
    private TextView info;
    private TextView time;
    public LogisticsViewHolder2(ViewGroup parent, Context context) {
        super(parent, R.layout.logistics_item);
        this.context=context;
        linetop=$(R.id.line_top);
        line=$(R.id.line);
        icon=$(R.id.logistics_icon);
        info=$(R.id.logistics_info);
        time=$(R.id.logistics_time);
    }

    @Override
    public void setData(EpLogisticsTrackModel.LogListBean data) {
        super.setData(data);
        info.setText(data.getMessage());
        time.setText(data.getCreate_time());
        // Both branches reset the icon and the visibility because a recycled holder can move
        // between position 0 and later positions. If only one branch set them, a holder moved from
        // position 0 to position 2 would keep the "now" icon and the hidden line.
        if (getAdapterPosition()==0){
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.now));
            linetop.setVisibility(View.GONE);// 当前状态
        }else{
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.carriage));// 往期
            linetop.setVisibility(View.VISIBLE);
        }
    }
}
