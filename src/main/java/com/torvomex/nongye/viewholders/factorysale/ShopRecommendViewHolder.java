/*
 * Binds one recommended shop into a list row built from shop_recommend_image_layout. The
 * constructor looks up the views once. setData then fills in the name, price, distance, address
 * and logo, picks the account and VIP icons, and styles the level button. It also re-attaches the
 * call, navigation and send listeners, so each tap acts on the row's current model. Sending only
 * posts a ShowAttentionEvent with the sale id on the default EventBus; the holder keeps no state
 * beyond its view references.
 */
package com.torvomex.nongye.viewholders.factorysale;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.ShowAttentionEvent;
import com.torvomex.nongye.models.home.factorysale.RecommendShopModel;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NavigateUtils;
import com.torvomex.nongye.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShopRecommendViewHolder extends BaseViewHolder<RecommendShopModel>{
    ImageView iv_logo ;
    ImageView iv_person;
    ImageView iv_vip;
    ImageView iv_goshop;
    ImageView iv_call;
    ImageView iv_send;

    TextView tv_ep_name;
    TextView tv_ep_price;
    TextView tv_distance;
    TextView tv_address;
    FancyButton fb_btn;

    public ShopRecommendViewHolder(ViewGroup parent) {
        super(parent, R.layout.shop_recommend_image_layout);
        iv_logo = $(R.id.iv_logo);
        iv_person = $(R.id.iv_person);
        iv_vip = $(R.id.iv_vip);
        iv_goshop = $(R.id.iv_goshop);
        iv_call = $(R.id.iv_call);
        iv_send = $(R.id.iv_send);

        tv_ep_name = $(R.id.tv_ep_name);
        tv_ep_price = $(R.id.tv_ep_price);
        tv_distance = $(R.id.tv_distance);
        tv_address = $(R.id.tv_address);
        fb_btn = (FancyButton) $(R.id.fb_btn);

    }
    @Override
    public void setData(RecommendShopModel data) {
        super.setData(data);
        tv_ep_name.setText(data.getShop_name());
        // Usertype "1" selects the personal icon; every other value gets the firm icon.
        if(data.getUsertype().equals("1")){
            iv_person.setImageResource(R.mipmap.personage);
        }else{
            iv_person.setImageResource(R.mipmap.firm_selected);
        }
        // The logo loads through Glide with the options GlideUtils builds around default_x.
        Glide.with(getContext()).load(data.getShop_logo()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x)).into(iv_logo);
        tv_ep_price.setText(data.getUnit_price());
        tv_address.setText(data.getAddress());
        tv_distance.setText(data.getDistance());

        // The border colour, width and padding are reapplied on every bind, so a recycled row
        // starts from the orange default before any level colour below replaces it.
        fb_btn.setBorderColor(Color.parseColor("#e14f00"));
        fb_btn.setBorderWidth(2);
        fb_btn.setPadding(5,0,5,0);
        if(!TextUtils.isEmpty(data.getLevel_title())){
            fb_btn.setText(data.getLevel_title());
            fb_btn.setVisibility(View.VISIBLE);
        }else{
            // A row without a level title hides the button; rows with one set it back to VISIBLE.
            fb_btn.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getLevel_color())){
            // Level colours arrive as hex digits without the hash, so "e14f00" becomes "#e14f00"
            // before parsing.
            fb_btn.setBorderColor(Color.parseColor("#" + data.getLevel_color()));
            fb_btn.setTextColor(Color.parseColor("#" + data.getLevel_color()));
        }
        if(!TextUtils.isEmpty(data.getVip_status())){
            // VIP status "1" or "2" shows the selected VIP icon; any other value, and an empty
            // one, shows the disabled icon.
            if(data.getVip_status().equals("1") || data.getVip_status().equals("2")){
                iv_vip.setImageResource(R.mipmap.vip_selected);
            }else{
                iv_vip.setImageResource(R.mipmap.vip_disable);
            }
        }else{
            iv_vip.setImageResource(R.mipmap.vip_disable);
        }

        // Listeners are set again on every bind because rows are recycled; each anonymous class
        // captures this bind's model.
        if(!TextUtils.isEmpty(data.getPhone())){
            iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.getInstance().call(getContext(),data.getPhone());
                }
            });
        }else{
            // With no phone the toast shows on tap, replacing any previous listener on iv_call.
            iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.getInstance().toastShow("手机号码不可用");
                }
            });
        }
        iv_goshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs both coordinates; if either is empty, only a toast is shown.
                if((!TextUtils.isEmpty(data.getLongitude())) && (!TextUtils.isEmpty(data.getLatitude()))){
                    NavigateUtils.getInstance().checkNum(getContext(),data.getAddress(),data.getLongitude(),data.getLatitude());
                }else{
                    ToastUtils.getInstance().toastShow("位置信息不完整");
                }
            }
        });
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping send only posts the event with this row's sale id; whatever subscribes
                // decides what follows.
                EventBus.getDefault().post(new ShowAttentionEvent(data.getSale_id()));
            }
        });
    }

}
