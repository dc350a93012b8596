/*
 * Shows a service tile in the edit grid with its image, name and an add-or-remove badge. The badge
 * shows the reduce icon when the service id is in the "my_service" list stored with Hawk, and the
 * add icon otherwise. Tapping the badge posts a ServiceAddOrDesEvent with the id and the current
 * adapter position on the default EventBus. The holder does not change either list itself; it
 * leaves that to the subscriber of the event.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.ServiceAddOrDesEvent;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.utils.GlideUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ServiceEditHolder extends BaseViewHolder<HomeAllServiceModel.DataListBean> {
    private ImageView img = $(R.id.item_action_img);
    private ImageView iv_add_des= $(R.id.iv_add_des);
    private TextView tv = $(R.id.item_action_text);
    /**
     * These start as empty lists, but every bind replaces them with whatever Hawk returns, which
     * can be null.
     */
    List<String> allStringId = new ArrayList<>();
    List<String> myStringId = new ArrayList<>();
    public ServiceEditHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_edit);
    }

    @Override
    public void setData(final HomeAllServiceModel.DataListBean data) {

        Glide.with(getContext())
                .load(data.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                .into(img);
        tv.setText(data.getName());
        allStringId=Hawk.get("all_service");
        myStringId=Hawk.get("my_service");
        // With "my_service" holding ["3","7"], id "7" gets the reduce icon and id "5" gets the add
        // icon. A missing list also gives the add icon.
        if(myStringId!=null&&myStringId.contains(data.getId())){
            iv_add_des.setImageResource(R.mipmap.icon_reduce);
        }else {
            iv_add_des.setImageResource(R.mipmap.icon_add_service);
        }
        iv_add_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the tile's place in the adapter
                // after any moves.
                EventBus.getDefault().post(new ServiceAddOrDesEvent(data.getId(),getAdapterPosition()));
            }
        });
    }
}
