/*
 * Shows a service tile whose badge is always the reduce icon. It uses the same item_service_edit
 * layout as ServiceEditHolder. Tapping the badge posts a ServiceAddOrDesEvent that carries only
 * the service id, with no position, on the default EventBus.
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

import de.greenrobot.event.EventBus;

public class ServiceEditTopHolder extends BaseViewHolder<HomeAllServiceModel.DataListBean> {
    private ImageView img = $(R.id.item_action_img);
    private ImageView iv_add_des= $(R.id.iv_add_des);
    private TextView tv = $(R.id.item_action_text);

    public ServiceEditTopHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_edit);

    }

    @Override
    public void setData(final HomeAllServiceModel.DataListBean data) {
        // The icon is set on every bind instead of checking the stored "my_service" list as
        // ServiceEditHolder does.
        iv_add_des.setImageResource(R.mipmap.icon_reduce);
        Glide.with(getContext())
                .load(data.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                .into(img);
        tv.setText(data.getName());
        iv_add_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ServiceAddOrDesEvent(data.getId()));
            }
        });

    }
}
