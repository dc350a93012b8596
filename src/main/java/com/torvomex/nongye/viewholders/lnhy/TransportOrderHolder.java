/*
 * Binds one waybill row: number, status text and colour, route, spec, plate, unit and total
 * freight, and two buttons. The buttons' text, colour, visibility and target screen depend on
 * mark. Mark "1" offers order confirmation and "2" the vehicle location. Mark "3" offers freight
 * payment on the left and review on the right, each governed by its own status field. Every click
 * starts an activity with the waybill id and, where needed, more fields from the same model.
 */
package com.torvomex.nongye.viewholders.lnhy;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.ui.businesscenter.LogisticsLocationActivity;
import com.torvomex.nongye.ui.lnhy.CommentDetailActivity;
import com.torvomex.nongye.ui.lnhy.ConfirmFrightActivity;
import com.torvomex.nongye.ui.lnhy.ConfirmOrderDetailActivity;
import com.torvomex.nongye.ui.lnhy.TransOrderCommentActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class TransportOrderHolder extends BaseViewHolder<TransportOrderModel> {

    private TextView id = $(R.id.tv_order_id);
    private TextView status = $(R.id.tv_order_status);
    private TextView original = $(R.id.tv_order_original);
    private TextView target = $(R.id.tv_order_target);
    private TextView weight = $(R.id.tv_order_weight);
    private TextView plate = $(R.id.tv_order_plate);
    private TextView fright = $(R.id.tv_order_fright);
    private TextView time = $(R.id.tv_order_pre_time);
    /**
     * Right button in the layout's btn_confirm slot; its role changes with mark.
     */
    FancyButton fb_right = $(R.id.btn_confirm);
    /**
     * Left button in the btn_delete slot; it is only shown for mark "3" payment and is hidden
     * under marks "1" and "2".
     */
    FancyButton fb_left = $(R.id.btn_delete);
    private TextView total = $(R.id.tv_order_total);

    public TransportOrderHolder(ViewGroup parent) {
        super(parent, R.layout.transport_order_item_layout);
    }

    @Override
    public void setData(final TransportOrderModel data) {
        id.setText("运单编号：" + data.getTransport_no());
        status.setText(data.getTransport_status_value());
        // Colour is applied only when present, so an empty value leaves the status text colour as
        // it was.
        if (!TextUtils.isEmpty(data.getTransport_status_value_color())){
            status.setTextColor(Color.parseColor("#" + data.getTransport_status_value_color()));
        }
        original.setText(data.getFahuodi());
        target.setText(data.getMudidi());
        weight.setText("货物规格：" + data.getNumber());
        plate.setText("车牌号：" + data.getPlate_number());
        fright.setText("运费单价：" + data.getUnit_freight());
        total.setText("共计：" + data.getTotal_freight());

        // The estimated loading time is shown only for mark "1"; calling equals on getMark throws
        // if mark is null, as does the switch below.
        if (!data.getMark().equals("1")) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText("预定装货时间：" + data.getEstimate_time());
        }

        // Marks other than "1", "2" and "3" match no case and leave both buttons as they are.
        switch (data.getMark()) {
            case "1":
                fb_left.setClickable(true);
                fb_right.setClickable(true);
                fb_left.setVisibility(View.VISIBLE);

                // Confirmation is offered only when show_confirm is "1"; the same value is
                // forwarded as is_show.
                if (data.getShow_confirm().equals("1")){
                    fb_right.setVisibility(View.VISIBLE);
                }else {
                    fb_right.setVisibility(View.GONE);
                }


                fb_left.setText("取消订单");
                // This later call decides the outcome: under mark "1" the left button ends hidden
                // even though it was made visible above.
                fb_left.setVisibility(View.GONE);
                fb_left.setTextColor(getContext().getResources().getColor(R.color.gray_777));
                fb_left.setBorderColor(getContext().getResources().getColor(R.color.gray_777));

                fb_right.setText("确认订单");
                fb_right.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
                fb_right.setBorderColor(getContext().getResources().getColor(R.color.red_f24230));

                fb_right.setClickable(true);
                // The detail screen receives the waybill id and the show_confirm value.
                fb_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ConfirmOrderDetailActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("is_show", data.getShow_confirm());
                        getContext().startActivity(intent);
                    }
                });
                break;
            case "2":
                fb_left.setVisibility(View.GONE);

                // The location button appears only when show_location is "1"; setting the listener
                // below also makes it clickable, but it stays hidden otherwise.
                if (data.getShow_location().equals("1") ){
                    fb_right.setVisibility(View.VISIBLE);
                fb_right.setClickable(true);
                }else {
                    fb_right.setVisibility(View.GONE);
                }

                fb_right.setText("查看车辆位置");
                fb_right.setTextColor(getContext().getResources().getColor(R.color.gray_777));
                fb_right.setBorderColor(getContext().getResources().getColor(R.color.gray_777));

                fb_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The location screen receives the id under trans_id, not id.
                        Intent intent = new Intent(getContext(), LogisticsLocationActivity.class);
                        intent.putExtra("trans_id", data.getId());
                        getContext().startActivity(intent);
                    }
                });
                break;
            case "3":
                // Both buttons turn red before their status checks, so the colour is set even when
                // a branch then hides the button.
                fb_left.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
                fb_left.setBorderColor(getContext().getResources().getColor(R.color.red_f24230));
                // freight_pay_status "1" shows a paid label, "0" a pay button, and anything else
                // hides the left button.
                if (data.getFreight_pay_status().equals("1")){
                    fb_left.setVisibility(View.VISIBLE);
                    fb_left.setText("已支付");
                    // This branch sets no listener, so making the button non-clickable is what
                    // stops a listener left from an earlier binding from firing on touch.
                    fb_left.setClickable(false);
                }else if (data.getFreight_pay_status().equals("0")){
                    fb_left.setVisibility(View.VISIBLE);
                    fb_left.setText("支付运费");
                    fb_left.setClickable(true);
                        fb_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The payment screen gets the waybill number, plate, id, total
                                // freight, driver name and phone, and the consignor's pay type
                                // text.
                                Intent intent = new Intent(getContext(), ConfirmFrightActivity.class);
                                intent.putExtra("no", data.getTransport_no());
                                intent.putExtra("plate", data.getPlate_number());
                                intent.putExtra("id", data.getId());
                                intent.putExtra("money", data.getTotal_freight());
                                intent.putExtra("name", data.getDriver_real_name());
                                intent.putExtra("phone", data.getDriver_phone());
                                intent.putExtra("pay_type", data.getConsignor_freight_pay_type_text());
                                getContext().startActivity(intent);
                            }
                        });
                }else {
                    fb_left.setVisibility(View.GONE);
                }
                fb_right.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
                fb_right.setBorderColor(getContext().getResources().getColor(R.color.red_f24230));
                // review_status "1" links to the existing review, "0" to the review form, and any
                // other value hides the right button.
                if (data.getReview_status().equals("1")){
                    fb_right.setVisibility(View.VISIBLE);
                    fb_right.setText("已评价");
                    fb_right.setClickable(true);
                    fb_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Viewing a review needs the id and the waybill number.
                            Intent intent = new Intent(getContext(), CommentDetailActivity.class);
                            intent.putExtra("id", data.getId());
                            intent.putExtra("no", data.getTransport_no());
                            getContext().startActivity(intent);
                        }
                    });
                }else if (data.getReview_status().equals("0")){
                    fb_right.setVisibility(View.VISIBLE);
                    fb_right.setText("去评价");
                    fb_right.setClickable(true);
                    fb_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The review form also receives create_time as time.
                            Intent intent = new Intent(getContext(), TransOrderCommentActivity.class);
                            intent.putExtra("no", data.getTransport_no());
                            intent.putExtra("time", data.getCreate_time());
                            intent.putExtra("id", data.getId());
                            getContext().startActivity(intent);
                        }
                    });
                }else {
                    fb_right.setVisibility(View.GONE);
                }
                break;
        }
    }
}
