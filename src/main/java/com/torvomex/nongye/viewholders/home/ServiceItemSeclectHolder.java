/*
 * Displays a service as an image-and-name tile from item_action_select, loading the image with the
 * default_z placeholder; it sets no click handling.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.utils.GlideUtils;

public class ServiceItemSeclectHolder extends BaseViewHolder<HomeAllServiceModel.DataListBean> {
    private ImageView img = $(R.id.item_action_img);
    private TextView tv = $(R.id.item_action_text);
    public ServiceItemSeclectHolder(ViewGroup parent) {
        super(parent, R.layout.item_action_select);
    }

    @Override
    public void setData(HomeAllServiceModel.DataListBean data) {
        Glide.with(getContext())
                .load(data.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                .into(img);
        // The name is set on every bind, so reused tiles show only their current service.
        tv.setText(data.getName());
    }
}
