/*
 * Binds one intention-order entry into a list row whose arrangement depends on the type fixed at
 * construction. Type 1 shows the time on the right and a call icon, and shows either cancel and
 * confirm buttons or the handled status. Other types show a coloured status label and the time in
 * the lower slot. Cancel and confirm taps are not acted on here. They are posted on the default
 * EventBus as an OperatorPurchaseEvent carrying the row's adapter position, so the subscriber must
 * map that position back to its own list.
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
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.models.MyIntentListModel;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class MyIntentionOrderViewHolder extends BaseViewHolder<MyIntentListModel> {
    /**
     * Set only in the constructor, so a holder stays in one branch of setData for its whole life.
     * Views touched only by the other branch keep their layout defaults.
     */
    int type = 0;

    TextView tv_order_no = (TextView) $(R.id.tv_order_no);
    TextView tv_state = (TextView) $(R.id.tv_state);
    TextView tv_time_right = (TextView) $(R.id.tv_time_right);

    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_price = (TextView) $(R.id.tv_price);
    ImageView iv_call = (ImageView) $(R.id.iv_call);

    TextView tv_saler = (TextView) $(R.id.tv_saler);

    TextView tv_cate = (TextView) $(R.id.tv_cate);
    TextView tv_content = (TextView) $(R.id.tv_content);

    TextView tv_time = (TextView) $(R.id.tv_time);
    TextView tv_state_right = (TextView) $(R.id.tv_state_right);
    TextView tv_cancel = (TextView) $(R.id.tv_cancel);
    TextView tv_confirm = (TextView) $(R.id.tv_confirm);
    TextView tv_quality = (TextView) $(R.id.tv_quality);

    public MyIntentionOrderViewHolder(ViewGroup parent, int type) {
        super(parent, R.layout.my_intention_order_item_layout);
        this.type = type;

    }

    @Override
    public void setData(final MyIntentListModel data) {
        super.setData(data);

        if (type == 1) {
            tv_time_right.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
            iv_call.setVisibility(View.VISIBLE);

            tv_cancel.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);

            tv_time_right.setText(data.getCreate_time());

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read when the tap happens, not at bind time, so the
                    // event still names the right row after items above it are inserted or
                    // removed.
                    EventBus.getDefault().post(new OperatorPurchaseEvent(getAdapterPosition(),"intent_cancel"));
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OperatorPurchaseEvent(getAdapterPosition(),"intent_confirm"));
                }
            });

            // Status "1" or "2" counts as already handled: the buttons give way to the status
            // text. For example, status "2" with colour "ff0000" shows the text in #ff0000. Any
            // other status brings both buttons back.
            if(data.getHandle_status().equals("2")||data.getHandle_status().equals("1")){
                tv_state_right.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_state_right.setText(data.getHandle_status_text());
                if (!TextUtils.isEmpty(data.getHandle_status_color())) {
                    // The colour arrives without a leading hash, so one is prepended before
                    // parsing. An empty colour leaves the current text colour unchanged.
                    tv_state_right.setTextColor(Color.parseColor("#" + data.getHandle_status_color()));
                }
            }else {
                tv_state_right.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
            }
        } else {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(data.getHandle_status_text());
            if (!TextUtils.isEmpty(data.getHandle_status_color())) {
                tv_state.setTextColor(Color.parseColor("#" + data.getHandle_status_color()));
            }
            tv_time.setText(data.getCreate_time());
        }

        Log.d("flag", "setData: " + type);

        tv_order_no.setText(data.getOrder_no());
        tv_name.setText(data.getCategory_name());
        tv_price.setText(data.getUnit_price());
        if (type == 0) {
            // Type 0 labels the contact as the seller, and every other type labels the contact as
            // the buyer. The label is followed by the real name, three spaces and the phone
            // number.
            tv_saler.setText("卖方：" + data.getContact_real_name() + "   " + data.getContact_phone());
        }else {
            tv_saler.setText("买方：" + data.getContact_real_name() + "   " + data.getContact_phone());
        }
        // Weight and total are joined as given, with no formatting: weight "10" and total "500"
        // give 共10,合计500.
        tv_content.setText("共" + data.getWeight() + ",合计" +
                data.getTotal_price());
        tv_quality.setText("规格："+data.getQuality());
        // The listener is replaced on every bind and captures the final data parameter, so a tap
        // always dials the number of the item last bound to this row. An empty number shows a
        // toast instead of dialling.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getContact_phone())) {
                    CommonUtils.getInstance().call(getContext(), data.getContact_phone());
                } else ToastUtils.getInstance().toastShow("号码不可用");
            }
        });
    }
}
