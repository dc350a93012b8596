/*
 * Binds one of the user's own supply listings and wires its three actions. Share and
 * listing/delisting do no work here: they post an OperatorSaleEvent on the default EventBus
 * carrying the row's adapter position and an action string ("share", "down" or "up"), and whatever
 * subscriber receives it does the work. Edit opens PubSaleActivity directly with the listing's
 * sale id.
 */
package com.torvomex.nongye.viewholders.factorysale;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.OperatorSaleEvent;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.ui.home.factorysale.PubSaleActivity;

import de.greenrobot.event.EventBus;

public class MyShopSupplyViewHolder extends BaseViewHolder<ProductRecommendModel> {
    private TextView tv_name;//商品名字
    private TextView tv_price;//价格
    private TextView tv_brand;//品牌
    private TextView tv_type;//规格
    private TextView tv_address;//地址
    private TextView tv_time;//时间
    private TextView tv_weight;//数量
    LinearLayout ll_share;//分享
    LinearLayout ll_edit;//编辑
    LinearLayout ll_down;//上下架
    private TextView tv_sale_state;
    ImageView iv_arrow;

    public MyShopSupplyViewHolder(ViewGroup parent) {
        super(parent, R.layout.my_shop_supply_item_layout);
        tv_name = $(R.id.tv_name);
        tv_price = $(R.id.tv_price);
        tv_brand = $(R.id.tv_brand);
        tv_type = $(R.id.tv_type);
        tv_address = $(R.id.tv_address);
        tv_time = $(R.id.tv_time);
        tv_weight = $(R.id.tv_weight);
        ll_share = $(R.id.ll_share);
        ll_edit = $(R.id.ll_edit);
        ll_down = $(R.id.ll_down);
        tv_sale_state = $(R.id.tv_sale_state);
        iv_arrow = $(R.id.iv_arrow);
    }

    @Override
    public void setData(final ProductRecommendModel data) {
        super.setData(data);
        tv_name.setText(data.getCategory_name());
        tv_brand.setText("品牌：" + data.getBrand());
        tv_price.setText(data.getUnit_price());
        tv_type.setText("规格：" + data.getQuality());
        tv_address.setText(data.getAddress());
        tv_time.setText(data.getCreate_time());
        tv_weight.setText("数量：" + data.getWeight());

        //share
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the row is clicked, not when it is bound, so the
                // event carries the row's current position even after items above it were added or
                // removed.
                EventBus.getDefault().post(new OperatorSaleEvent(getAdapterPosition(), "share"));
            }
        });
        //edit
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PubSaleActivity.class);
                // The sale id is passed under the extra key "goods_id"; the receiving activity
                // must use the same key to find it.
                intent.putExtra("goods_id", data.getSale_id());
                getContext().startActivity(intent);
            }
        });


        // Sale status must be non-null here. "1" shows icon_sold_out with one label, and every
        // other value, including an empty one, shows icon_sold_up with the other.
        if (data.getSale_status().equals("1")) {
            iv_arrow.setImageResource(R.mipmap.icon_sold_out);
            tv_sale_state.setText("下架");
        } else {
            iv_arrow.setImageResource(R.mipmap.icon_sold_up);
            tv_sale_state.setText("上架");
        }


        //上下架
        ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again at click time, matching the icon and label set
                // above: "1" posts "down" and anything else posts "up".
                if (data.getSale_status().equals("1")) {
                    EventBus.getDefault().post(new OperatorSaleEvent(getAdapterPosition(), "down"));
                    Log.d("flag", "onClick: " + getAdapterPosition());
                } else {
                    EventBus.getDefault().post(new OperatorSaleEvent(getAdapterPosition(), "up"));
                }

            }
        });
    }
}
