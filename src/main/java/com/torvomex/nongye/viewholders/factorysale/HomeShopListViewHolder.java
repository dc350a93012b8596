/*
 * Binds one shop card on the home list: name, main category, address, days in business and level
 * text, a logo loaded by Glide, and a three-row rating display. The call and navigate icons get
 * new click listeners on each bind, so each click acts on the shop currently bound. A click dials
 * the phone through CommonUtils or opens navigation through NavigateUtils, or shows a toast when
 * the needed data is empty.
 */
package com.torvomex.nongye.viewholders.factorysale;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.factorysale.ShopListModel;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NavigateUtils;
import com.torvomex.nongye.utils.ToastUtils;

public class HomeShopListViewHolder extends BaseViewHolder<ShopListModel> {

    ImageView iv_logo;
    ImageView iv_goshop;
    ImageView iv_call;
    TextView tv_ep_name;//商家名字
    TextView tv_level;//商家 等级
    TextView tv_main_sale;//主营
    TextView tv_address;//地址
    TextView tv_continue_day;//所持续天数

    RatingBar rat_bar;
    RatingBar rat_diamond;
    RatingBar rat_crown;

    public HomeShopListViewHolder(ViewGroup parent) {
        super(parent, R.layout.shop_home_item_layout);
        iv_logo = $(R.id.iv_logo);
        iv_goshop = $(R.id.iv_goshop);
        iv_call = $(R.id.iv_call);
        tv_ep_name = $(R.id.tv_ep_name);
        tv_level = $(R.id.tv_level);
        tv_main_sale = $(R.id.tv_main_sale);
        tv_address = $(R.id.tv_address);
        tv_continue_day = $(R.id.tv_continue_day);
        rat_bar = $(R.id.rat_bar);
        rat_diamond = $(R.id.rat_diamond);
        rat_crown = $(R.id.rat_crown);

    }

    @Override
    public void setData(final ShopListModel data) {
        super.setData(data);
        tv_ep_name.setText(data.getShop_name());
        tv_main_sale.setText("主营：" + data.getShop_category());
        tv_address.setText("地址：" + data.getAddress());
        tv_continue_day.setText("持续经营" + data.getDay_sum());
        tv_level.setText("等级:" + data.getLevel_title());
        // The level colour arrives without '#'. When it is empty, the text keeps whatever colour
        // the view had before.
        if (!TextUtils.isEmpty(data.getLevel_color()))
            tv_level.setTextColor(Color.parseColor("#" + data.getLevel_color()));
        Glide.with(getContext()).load(data.getShop_logo_path()).apply(GlideUtils.getInstance().applyCorner(12, R.mipmap.default_x)).into(iv_logo);

        //判断等级
        if (!TextUtils.isEmpty(data.getShop_level()) && !data.getShop_level().equals("0")) {
            // Any other non-numeric level makes Integer.parseInt throw NumberFormatException.
            int star_num = Integer.parseInt(data.getShop_level());

            if (star_num <= 5) {
                // Every branch sets all three visibilities, since a recycled view may still show
                // the bar chosen for a previous shop.
                rat_bar.setVisibility(View.VISIBLE);
                rat_diamond.setVisibility(View.GONE);
                rat_crown.setVisibility(View.GONE);
                rat_bar.setNumStars(star_num);
            } else if (star_num <= 10) {
                rat_bar.setVisibility(View.GONE);
                rat_diamond.setVisibility(View.VISIBLE);
                rat_crown.setVisibility(View.GONE);
                rat_diamond.setNumStars(star_num - 5);
            } else {
                rat_bar.setVisibility(View.GONE);
                rat_diamond.setVisibility(View.GONE);
                rat_crown.setVisibility(View.VISIBLE);
                rat_crown.setNumStars(star_num - 10);
            }
        } else {
            rat_bar.setVisibility(View.VISIBLE);
            rat_diamond.setVisibility(View.GONE);
            rat_crown.setVisibility(View.GONE);
            rat_bar.setNumStars(1);
        }
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read at click time from the captured model. An empty or null
                // number shows a toast instead of calling.
                if (!TextUtils.isEmpty(data.getContact_phone())) {
                    CommonUtils.getInstance().call(getContext(), data.getContact_phone());
                } else {
                    ToastUtils.getInstance().toastShow("手机号码不可用");
                }
            }
        });
        iv_goshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs both longitude and latitude. If either is empty, a toast is
                // shown and nothing is opened.
                if (!TextUtils.isEmpty(data.getLongitude()) && !TextUtils.isEmpty(data.getLatitude())) {
                    NavigateUtils.getInstance().checkNum(getContext(), data.getAddress(), data.getLongitude(), data.getLatitude());
                } else {
                    ToastUtils.getInstance().toastShow("位置信息不完整");
                }
            }
        });
    }
}
