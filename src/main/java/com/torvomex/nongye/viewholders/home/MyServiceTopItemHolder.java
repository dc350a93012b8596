/*
 * Shows a service's image in a tile, loading it through Glide with the default_z placeholder; it
 * sets no text and no click handling.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.utils.GlideUtils;

public class MyServiceTopItemHolder extends BaseViewHolder<HomeAllServiceModel.DataListBean> {
    private ImageView img = $(R.id.item_action_img);
    public MyServiceTopItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_my_service_top);
    }

    @Override
    public void setData(HomeAllServiceModel.DataListBean data) {
        // Glide's into() replaces any earlier request on the same ImageView, so a recycled tile
        // does not show the previous service's image.
        Glide.with(getContext())
                .load(data.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                .into(img);
    }
}
