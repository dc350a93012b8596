/*
 * Binds one recommended product card. Name, brand, price, specification, address and time go to
 * text views, a level badge and a member icon reflect the model's level and VIP fields, and a
 * location area opens navigation. The badge gets fixed border settings on every bind, and the
 * model's own level colour may then override them.
 */
package com.torvomex.nongye.viewholders.factorysale;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.utils.NavigateUtils;
import com.torvomex.nongye.utils.ToastUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProductRecommendViewHolder extends BaseViewHolder<ProductRecommendModel> {
    private TextView tv_name;//商品名字
    private TextView tv_price;//价格
    private TextView tv_brand;//品牌
    private TextView tv_type;//规格
    private TextView tv_address;//地址
    private TextView tv_shop;//供应商店铺
    ImageView iv_jmzx;
    ImageView iv_person;//人头
    ImageView iv_navigation;//导航

    ImageView iv_vip;//会员
    private TextView tv_time;//时间
    FancyButton fb_btn;//等级别
    RelativeLayout rl_navigate;//定位

    public ProductRecommendViewHolder(ViewGroup parent) {
        super(parent, R.layout.product_recommend_image_layout);
        tv_name = $(R.id.tv_name);
        tv_price = $(R.id.tv_price);
        tv_brand = $(R.id.tv_brand);
        tv_type = $(R.id.tv_type);
        tv_address = $(R.id.tv_address);
        tv_shop = $(R.id.tv_shop);
        iv_jmzx = $(R.id.iv_jmzx);
        iv_person = $(R.id.iv_person);
        iv_navigation = $(R.id.iv_navigation);
        iv_vip = $(R.id.iv_vip);
        tv_time = $(R.id.tv_time);
        fb_btn = $(R.id.fb_btn);
        rl_navigate = $(R.id.rl_navigate);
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
        // These defaults are applied on each bind so a row without a level colour does not keep
        // the border colour of the row bound to this view before.
        fb_btn.setBorderColor(Color.parseColor("#e14f00"));
        fb_btn.setBorderWidth(2);
        fb_btn.setPadding(10, 0, 10, 0);
        // An empty title hides the badge; a non-empty title shows it again, so a recycled view
        // does not stay hidden for later rows that do have a title.
        if (!TextUtils.isEmpty(data.getLevel_title())) {
            fb_btn.setText(data.getLevel_title());
            fb_btn.setVisibility(View.VISIBLE);
        } else
            fb_btn.setVisibility(View.GONE);
        // The level colour is hex without '#' and sets both the border and the text colour.
        // Color.parseColor throws IllegalArgumentException for an invalid value.
        if (!TextUtils.isEmpty(data.getLevel_color())) {
            fb_btn.setBorderColor(Color.parseColor("#" + data.getLevel_color()));
            fb_btn.setTextColor(Color.parseColor("#" + data.getLevel_color()));
        }
        // VIP status "1" or "2" shows vip_selected, and any other value, empty or null, shows
        // vip_disable. Each path sets an image, so the icon is always refreshed on rebind.
        if (!TextUtils.isEmpty(data.getVip_status())) {
            if (data.getVip_status().equals("1") || data.getVip_status().equals("2"))
                iv_vip.setImageResource(R.mipmap.vip_selected);
            else
                iv_vip.setImageResource(R.mipmap.vip_disable);
        } else {
            iv_vip.setImageResource(R.mipmap.vip_disable);
        }

        // The listener is replaced on every bind and reads the captured model at click time, so
        // navigation targets this row's address and coordinates. A missing longitude or latitude
        // shows a toast instead.
        rl_navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getLongitude()) && !TextUtils.isEmpty(data.getLatitude())) {
                    NavigateUtils.getInstance().checkNum(getContext(), data.getAddress(), data.getLongitude(), data.getLatitude());
                } else {
                    ToastUtils.getInstance().toastShow("位置信息不完整");
                }
            }
        });
    }
}
