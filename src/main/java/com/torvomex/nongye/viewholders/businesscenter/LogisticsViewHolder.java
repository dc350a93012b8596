/*
 * Draws one entry of an order's logistics timeline from an order-detail list item. The row at
 * adapter position 0 gets the "now" icon and hides its upper connector line. Every later row gets
 * the carriage icon and shows that line, so the list reads as one continuous track that starts at
 * the first item.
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
import com.torvomex.nongye.models.businesscenter.EpOrderDetailModel;

public class LogisticsViewHolder extends BaseViewHolder<EpOrderDetailModel.ListBean> {
    private Context context;
    private View linetop;
    private View line;
    private ImageView icon;
    private TextView info;
    private TextView time;

    public LogisticsViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.logistics_item);
        this.context = context;
        linetop = $(R.id.line_top);
        line = $(R.id.line);
        icon = $(R.id.logistics_icon);
        info = $(R.id.logistics_info);
        time = $(R.id.logistics_time);

    }

    /**
     * Both branches set the icon and the visibility because rows are recycled. A holder first
     * bound at position 0 and later rebound at position 3 would otherwise keep its hidden top
     * line. Each bind decodes the bitmap again using the context passed to the constructor.
     */
    @Override
    public void setData(EpOrderDetailModel.ListBean data) {
        super.setData(data);
        info.setText(data.getMessage());
        time.setText(data.getCreate_time());
        if (getAdapterPosition() == 0) {
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.now));
            linetop.setVisibility(View.GONE);
        } else {
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.carriage));
            linetop.setVisibility(View.VISIBLE);
        }
    }
}
