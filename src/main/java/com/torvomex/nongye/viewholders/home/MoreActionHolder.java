/*
 * Binds a UtilitiesModel to an action cell, loading its image and setting its name. Unlike the
 * other holders it wraps an already-inflated root view, so the caller supplies the layout, which
 * must contain item_action_img and item_action_text.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.UtilitiesModel;
import com.torvomex.nongye.utils.GlideUtils;

public class MoreActionHolder extends BaseViewHolder<UtilitiesModel> {
    private ImageView img;
    private TextView tv;

    public MoreActionHolder(View root) {
        super(root);
        img = (ImageView) $(R.id.item_action_img);
        tv = (TextView) $(R.id.item_action_text);
    }

    @Override
    public void setData(UtilitiesModel data) {
        // The placeholder default_z comes through the options GlideUtils.apply builds, and shows
        // until the model's image arrives.
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(img);
        tv.setText(data.getName());
    }
}
