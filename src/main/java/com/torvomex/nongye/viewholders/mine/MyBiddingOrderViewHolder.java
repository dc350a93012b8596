/*
 * Binds one bidding order row in one of two layouts, chosen by the type passed to the constructor.
 * Type 1 shows the time and state on the right. For type 1, cancel and confirm buttons post an
 * OperatorPurchaseEvent through the default EventBus, carrying the row's adapter position. Those
 * buttons are replaced by coloured status text when the competition status is "1" or "2". Any
 * other type shows the state and time on the left. The order number, category, unit price,
 * counterparty line, quantity with total, and quality are filled for both types.
 */
package com.torvomex.nongye.viewholders.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.models.MyBiddingListModel;

import de.greenrobot.event.EventBus;

public class MyBiddingOrderViewHolder extends BaseViewHolder<MyBiddingListModel> {

    TextView tv_order_no = $(R.id.tv_order_no);
    TextView tv_state = $(R.id.tv_state);
    TextView tv_time_right = $(R.id.tv_time_right);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_price = $(R.id.tv_price);
    ImageView iv_call = $(R.id.iv_call);
    TextView tv_saler = $(R.id.tv_saler);
    TextView tv_cate = $(R.id.tv_cate);
    TextView tv_content = $(R.id.tv_content);
    TextView tv_time = $(R.id.tv_time);

    TextView tv_state_right = $(R.id.tv_state_right);
    TextView tv_cancel = $(R.id.tv_cancel);
    TextView tv_confirm = $(R.id.tv_confirm);
    TextView tv_quality = $(R.id.tv_quality);

    /**
     * Only the values 1 and 0 are tested. 1 selects the right-side layout, and 0 selects one
     * counterparty prefix. Any other value gets the left-side layout and the "竞标方：" prefix.
     */
    int type = 0;

    public MyBiddingOrderViewHolder(ViewGroup parent, int type) {
        super(parent, R.layout.my_bidding_order_item_layout);
        this.type = type;
    }

    @Override
    public void setData(MyBiddingListModel data) {
        super.setData(data);
        // Visibility is set on every bind in this branch, because a recycled holder may have been
        // left in any earlier state.
        if (type == 1) {
            tv_time_right.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
            tv_state_right.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);

            tv_time_right.setText(data.getCreate_time());

            // getAdapterPosition is read when the click happens, not at bind time, so the event
            // carries the row's current position in the list.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new OperatorPurchaseEvent(getAdapterPosition(), "bid_cancel"));
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OperatorPurchaseEvent(getAdapterPosition(), "bid_confirm"));
                }
            });

            //2 和1状态下不显示按钮 显示文字
            if (data.getCompetition_status().equals("2") || data.getCompetition_status().equals("1")) {
                tv_state_right.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_state_right.setText(data.getCompetition_status_text());
                if (!TextUtils.isEmpty(data.getCompetition_status_color())) {
                    // The colour arrives without '#', so "ff780a" becomes "#ff780a" before
                    // parsing. An empty colour keeps the text colour from the previous bind.
                    tv_state_right.setTextColor(Color.parseColor("#" + data.getCompetition_status_color()));
                }
            } else {
                tv_state_right.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
            }

        } else {
            tv_state.setText(data.getCompetition_status_text());
            if (!TextUtils.isEmpty(data.getCompetition_status_color())) {
                // The left-side state uses the same colour rule as the right-side text.
                tv_state.setTextColor(Color.parseColor("#" + data.getCompetition_status_color()));
            }
            tv_time.setText(data.getCreate_time());
        }
        Log.d("flag", "setData: " + type);
        tv_order_no.setText(data.getOrder_no());
        tv_name.setText(data.getCategory_name());
        tv_price.setText(data.getUnit_price());
        // Type 0 labels the company "招标方：". Every other type labels it "竞标方：".
        if (type == 0) {
            tv_saler.setText("招标方：" + data.getCompany_name());
        } else {
            tv_saler.setText("竞标方：" + data.getCompany_name());
        }

        // The quantity and total price are joined with a comma into one text view.
        tv_content.setText(data.getNumber() + "," + data.getTotal_price());
        tv_quality.setText("规格：" + data.getQuality());
    }
}
