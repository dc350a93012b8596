/*
 * Binds one freight posting row and wires its two buttons by goods_status. An open posting ("1")
 * gets a button that posts a "close" SwitchEvent on the default EventBus. Its second button opens
 * either the waybill list or the edit screen, depending on how many cars have carried it. Any
 * other status gets an "open" event and always links to the waybill list. The key given at
 * construction is passed in every SwitchEvent alongside the posting id.
 */
package com.torvomex.nongye.viewholders.lnhy;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.SwitchEvent;
import com.torvomex.nongye.models.lnhy.TransportModel;
import com.torvomex.nongye.ui.lnhy.FindCarActivity;
import com.torvomex.nongye.ui.lnhy.MyTransOrderListActivity;

import de.greenrobot.event.EventBus;

import mehdi.sakout.fancybuttons.FancyButton;

public class TransportHolder extends BaseViewHolder<TransportModel> {

    private TextView id = $(R.id.tv_order_id);
    private TextView status = $(R.id.tv_order_status);
    private TextView original = $(R.id.tv_order_original);
    private TextView target = $(R.id.tv_order_target);
    private TextView name = $(R.id.tv_goods_name);
    private TextView weight = $(R.id.tv_order_weight);
    private TextView plate = $(R.id.tv_order_plate);
    private TextView time = $(R.id.tv_order_time);
    private TextView total = $(R.id.tv_goods_total);
    private FancyButton btn_delete = $(R.id.btn_delete);
    private FancyButton confirm = $(R.id.btn_confirm);
    ImageView arrow = $(R.id.iv_arrow);
   /**
    * Copied unchanged into each SwitchEvent this holder posts.
    */
   int key = 0;

    public TransportHolder(ViewGroup parent,int key) {
        super(parent, R.layout.transport_item_layout);
        this.key = key;
    }

    @Override
    public void setData(final TransportModel data) {
        id.setText("货运编号：" + data.getOrder_number());
        status.setText(data.getGoods_status_text());
        // goods_status_color is a hex code without the leading #; Color.parseColor throws if the
        // combined string is not a valid colour.
        status.setTextColor(Color.parseColor("#" +data.getGoods_status_color()));
        original.setText(data.getSource());
        target.setText(data.getDestination());
        name.setText("货物名称：" + data.getCategory_name());
        weight.setText("货物规格：" + data.getNumber());
        total.setText("累计运输" + data.getCar_number()+",剩余"+data.getSurplus_number());
        time.setText(data.getCreated_time());

        // Each branch assigns listeners to both buttons, so a recycled holder never keeps a
        // listener bound to the previous row's data.
        if (data.getGoods_status().equals("1")){
            confirm.setText("编辑");
            btn_delete.setText("关闭");
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SwitchEvent("close",data.getId(),key));
                }
            });
            // car_number is text such as "3车"; removing "车" leaves "3", which parses to 3 and
            // selects the waybill list, while "0车" selects editing. Text that is still not an
            // integer after the removal throws NumberFormatException.
            if (Integer.parseInt(data.getCar_number().replace("车","")) > 0){
                confirm.setText("查看运单");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), MyTransOrderListActivity.class);
                        intent.putExtra("id", data.getId());
                        getContext().startActivity(intent);
                    }
                });
            }else {
                confirm.setText("编辑");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing reuses FindCarActivity, marked with type "lnhy" and the posting
                        // id.
                        Intent intent = new Intent(getContext(), FindCarActivity.class);
                        intent.putExtra("type", "lnhy");
                        intent.putExtra("id", data.getId());
                        getContext().startActivity(intent);
                    }
                });
            }
        }else {
            // A posting that is not open always links to its waybill list, whatever its car count.
            confirm.setText("查看运单");
            btn_delete.setText("开启");
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      EventBus.getDefault().post(new SwitchEvent("open",data.getId(),key));
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MyTransOrderListActivity.class);
                    intent.putExtra("id", data.getId());
                    getContext().startActivity(intent);
                }
            });

        }

    }
}
