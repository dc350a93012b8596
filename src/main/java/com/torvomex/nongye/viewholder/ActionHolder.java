/*
 * Binds one UtilitiesModel to a list row. The constructor finds an image view and a text view in
 * the supplied item view, and setData loads the model's image into the first with Glide and puts
 * its name in the second.
 */
package com.torvomex.nongye.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.UtilitiesModel;

public class ActionHolder extends BaseViewHolder<UtilitiesModel> {

    private ImageView img;
    private TextView tv;
    public ActionHolder(View itemView) {
        super(itemView);
        img = $(R.id.item_action_img);
        tv = $(R.id.item_action_text);
    }

    @Override
    public void setData(UtilitiesModel data) {
        // Only the transformed resource is cached on disk; if the load fails, ic_default_cir is
        // shown instead.
        Glide.with(getContext())
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_cir)
                .into(img);
        tv.setText(data.getName());
    }
}
