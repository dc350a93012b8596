/*
 * Binds one InviteModel into a row of my_shop_purchase_item_layout and turns taps on the share and
 * edit areas into OperatorPurchaseEvent posts on the default EventBus. The holder does not act on
 * these taps itself: each event carries only the row's adapter position and an action string, and
 * whatever subscribes to that event decides what to do.
 */
package com.torvomex.nongye.viewholders.tenderer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.models.invite.InviteModel;

import de.greenrobot.event.EventBus;

public class BidMyShopPcrchaseHolder extends BaseViewHolder<InviteModel> {

    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_number;
    private TextView tv_type;
    private TextView tv_address;
    private TextView tv_shop;
    private TextView tv_time;
    private String type = "1";
    LinearLayout ll_share, ll_edit;

    public BidMyShopPcrchaseHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.my_shop_purchase_item_layout);
        tv_name = $(R.id.tv_name);
        tv_price = $(R.id.tv_price);
        tv_number = $(R.id.tv_number);
        tv_type = $(R.id.tv_type);
        tv_address = $(R.id.tv_address);
        tv_shop = $(R.id.tv_shop);
        tv_time = $(R.id.tv_time);
        ll_share = $(R.id.ll_share);
        ll_edit = $(R.id.ll_edit);
    }


    @Override
    public void setData(final InviteModel data) {
        // Both listeners are set again on every bind, because a recycled holder shows a different
        // model each time.
        super.setData(data);
        tv_name.setText(data.getCategory_name());
        tv_number.setText("数量：" + data.getNumber());
        tv_price.setText(data.getUnit_price());
        tv_type.setText("规格：" + data.getQuality());
        tv_address.setText(data.getAddress());
        tv_time.setText(data.getCreate_time());
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read when the tap happens, not when the row is bound, so
                // the position stays correct after rows shift.
                EventBus.getDefault().post(new OperatorPurchaseEvent(getAdapterPosition(), "share"));
            }
        });
        //编辑监听
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers tell the two actions apart only by this "share" or "edit" string.
                EventBus.getDefault().post(new OperatorPurchaseEvent(getAdapterPosition(),"edit"));
            }
        });
    }
}
