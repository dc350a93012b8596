/*
 * Holder for one image cell: it inflates dynamic_image_layout and, on each bind, loads the given
 * URL string with Glide using the GlideUtils options built around the default_z placeholder.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.utils.GlideUtils;

public class DynamicImageUrlViewHolder extends BaseViewHolder<String>{

    private ImageView imageUrl;

    public DynamicImageUrlViewHolder(ViewGroup parent) {
        super(parent, R.layout.dynamic_image_layout);
        imageUrl = $(R.id.iamge_url);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        Glide.with(getContext()).load(data).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(imageUrl);
    }
}
