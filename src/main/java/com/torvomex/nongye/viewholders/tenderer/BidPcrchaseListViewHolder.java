/*
 * Binds one InviteModel into a tender-listing row of product_purchase_item_layout; the listing
 * type is fixed in the constructor and decides whether the status badge and the rating row appear.
 * setData runs in order: badge and star row by type, then fb_btn visibility, then the rating bars,
 * then the text fields, then fb_btn styling and visibility again. Later steps overwrite earlier
 * ones. Tapping the navigation area passes the row's address and coordinates to NavigateUtils, or
 * shows a toast when either coordinate is missing.
 */
package com.torvomex.nongye.viewholders.tenderer;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.invite.InviteModel;
import com.torvomex.nongye.utils.NavigateUtils;
import com.torvomex.nongye.utils.ToastUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class BidPcrchaseListViewHolder extends BaseViewHolder<InviteModel> {

    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_number;
    private TextView tv_type;
    private TextView tv_address;
    private TextView tv_shop;
    ImageView iv_jmzx, iv_person, iv_navigation, iv_vip;
    private TextView tv_time;
    FancyButton fb_btn;
    RelativeLayout rl_navigate;
    ImageView iv_state;
    private TextView tv_company_name;
    RatingBar rat_bar, rat_diamond, rat_crown;
    LinearLayout ll_star;
    /**
     * Compared with equals() in every bind, so it must not be null.
     */
    private String type;


    public BidPcrchaseListViewHolder(ViewGroup viewGroup, String type) {
        super(viewGroup, R.layout.product_purchase_item_layout);
        tv_name = $(R.id.tv_name);
        tv_price = $(R.id.tv_price);
        tv_number = $(R.id.tv_number);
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
        iv_state = $(R.id.iv_state);
        tv_company_name = $(R.id.tv_company_name);
        rat_bar = $(R.id.rat_bar);
        rat_diamond = $(R.id.rat_diamond);
        rat_crown = $(R.id.rat_crown);
        ll_star = $(R.id.ll_star);
        this.type = type;
    }


    @Override
    public void setData(final InviteModel data) {
        super.setData(data);
        // Types "1" and "4" hide the star row and badge. Type "2" always shows the check badge.
        // Any other type shows the completion badge only when tender_status is "2". Otherwise the
        // badge is INVISIBLE rather than GONE, so it still keeps its space in the layout.
        if (type.equals("1") || type.equals("4")) {
            //去掉星星
            ll_star.setVisibility(View.GONE);
            iv_state.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            ll_star.setVisibility(View.VISIBLE);
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.bg_check_cer);
        } else {
            ll_star.setVisibility(View.VISIBLE);
            iv_state.setVisibility(View.VISIBLE);
            if (data.getTender_status().equals("2")) {
                iv_state.setImageResource(R.mipmap.tender_complete);
            } else {
                iv_state.setVisibility(View.INVISIBLE);
            }
        }
        // The level-title check further down sets fb_btn visibility again, so that check decides
        // whether the button finally shows.
        if (!TextUtils.isEmpty(data.getShop_status())) {
            if (data.getShop_status().equals("0")) {
                fb_btn.setVisibility(View.GONE);
            } else {
                fb_btn.setVisibility(View.VISIBLE);
            }
        } else {
            fb_btn.setVisibility(View.GONE);
        }

        // Star levels map to three tiers. Levels 1–5 show rat_bar with that many stars, 6–10 show
        // diamonds (level minus 5), and above 10 show crowns (level minus 10). For example, "7"
        // gives 2 diamonds. An empty level or "0" gives one plain star. A non-numeric level makes
        // parseInt throw. For other types the bars are left untouched, but the star row is already
        // hidden.
        if (type.equals("2") || type.equals("3")) {
            if (!TextUtils.isEmpty(data.getStar_level()) && !data.getStar_level().equals("0")) {
                int star_num = Integer.parseInt(data.getStar_level());
                if (star_num <= 5) {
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
        }

        // Only usertype "2" gets the firm icon. Every other value, including an empty one, gets
        // the personal icon.
        if (data.getUsertype().equals("2")) {
            iv_person.setImageResource(R.mipmap.firm_selected);
        } else {
            iv_person.setImageResource(R.mipmap.personage);
        }

        tv_company_name.setText(data.getComname() + "招标项目");
        tv_name.setText(data.getCategory_name());
        tv_number.setText("数量：" + data.getNumber());
        tv_price.setText(data.getUnit_price());
        tv_type.setText("规格：" + data.getQuality());
        tv_address.setText(data.getAddress());
        tv_time.setText(data.getCreate_time());
        // Orange is the default border, and a level colour below replaces it. The button's text
        // colour changes only when a level colour is present.
        fb_btn.setBorderColor(Color.parseColor("#e14f00"));
        fb_btn.setBorderWidth(2);
        fb_btn.setPadding(10, 0, 10, 0);
        if (!TextUtils.isEmpty(data.getLevel_title())) {
            fb_btn.setText(data.getLevel_title());
            fb_btn.setVisibility(View.VISIBLE);
        } else {
            fb_btn.setVisibility(View.GONE);
        }

        // level_color is expected as hex digits without the '#', so "e14f00" becomes "#e14f00". A
        // malformed value makes Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(data.getLevel_color())) {
            fb_btn.setBorderColor(Color.parseColor("#" + data.getLevel_color()));
            fb_btn.setTextColor(Color.parseColor("#" + data.getLevel_color()));
        }

        // The VIP icon is on for any non-empty status other than "0".
        if (!TextUtils.isEmpty(data.getUser_vip_status())) {
            if (!data.getUser_vip_status().equals("0")) {
                iv_vip.setImageResource(R.mipmap.vip_selected);
            } else {
                iv_vip.setImageResource(R.mipmap.vip_disable);
            }

        } else {
            iv_vip.setImageResource(R.mipmap.vip_disable);
        }

        // The listener captures this bind's data, so a tap always uses the model currently shown
        // in the row.
        rl_navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getLongitude()) && !TextUtils.isEmpty(data.getLatitude())) {
                    // Both coordinates are checked only for being non-empty; they are passed on as
                    // strings without parsing.
                    NavigateUtils.getInstance().checkNum(getContext(), data.getAddress(), data.getLongitude(), data.getLatitude());
                } else {
                    ToastUtils.getInstance().toastShow("位置信息不完整");
                }
            }
        });
    }
}
