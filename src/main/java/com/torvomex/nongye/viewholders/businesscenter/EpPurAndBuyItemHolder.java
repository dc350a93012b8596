/*
 * Shows one purchase-order row whose status label and action button depend on the order status
 * code. Taps on the button go to the list's owner through the default EventBus. Status "0" is
 * pending confirmation, and its button posts a ConfirmEvent with the action "confirm". Statuses
 * "1" and "2" both post "detail" and differ only in the status text. The event carries the row's
 * adapter position, so the subscriber must map that position back to its own data list.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.ConfirmEvent;
import com.torvomex.nongye.models.businesscenter.EpPurAndBuyItemModel;

import de.greenrobot.event.EventBus;

public class EpPurAndBuyItemHolder extends BaseViewHolder<EpPurAndBuyItemModel>  {

    TextView orderID=$(R.id.tv_transorder_number);
    TextView time=$(R.id.tv_time);
    TextView status=$(R.id.tv_status);
    TextView companyName=$(R.id.tv_company_name);
    TextView categoryWeight=$(R.id.tv_category_weight);
    TextView total=$(R.id.tv_totle_price);
    TextView btn=$(R.id.tv_btn);
    ImageView ivSupply=$(R.id.iv_supply);
    public EpPurAndBuyItemHolder(ViewGroup parent) {
        super(parent, R.layout.eppurandbuy_item_layout);


    }

    @Override
    public void setData(EpPurAndBuyItemModel data) {
        orderID.setText("订单号："+data.getOrder_no());
        time.setText(data.getCreate_time());
        companyName.setText(data.getComname());
        categoryWeight.setText(data.getCategory_name()+"    "+data.getNumber());
        total.setText("合计："+data.getTotal_price());
        // equals is called on the status itself, so a null status throws NullPointerException. A
        // value other than "0", "1" or "2" matches no branch. The label, colours, background and
        // listener then stay as the row's previous binding left them.
        if (data.getOrder_status().equals("0")){
            status.setText("待确认");
            status.setTextColor(getContext().getResources().getColor(R.color.orange_fb7600));
            btn.setText("确认订单");
            btn.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.red_stroke_15));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认订单
                    EventBus.getDefault().post(new ConfirmEvent(getAdapterPosition(),"confirm"));

                }
            });
        }else if (data.getOrder_status().equals("1")){
            status.setText("已确认");
            status.setTextColor(getContext().getResources().getColor(R.color.text_black));
            btn.setText("查看明细");
            btn.setTextColor(getContext().getResources().getColor(R.color.text_black));
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.grayccc_stroke_15));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看明细
                    EventBus.getDefault().post(new ConfirmEvent(getAdapterPosition(),"detail"));
                }
            });
        }else if (data.getOrder_status().equals("2")) {
            status.setText("已完成");
            status.setTextColor(getContext().getResources().getColor(R.color.text_black));
            btn.setText("查看明细");
            btn.setTextColor(getContext().getResources().getColor(R.color.text_black));
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.grayccc_stroke_15));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看明细
                    EventBus.getDefault().post(new ConfirmEvent(getAdapterPosition(),"detail"));
                }
            });
        }



    }
}
