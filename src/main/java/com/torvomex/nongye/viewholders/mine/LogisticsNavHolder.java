/*
 * Binds one logistics navigation entry: the entry's image with the default_z placeholder, and its
 * name. It uses the same list-entry model as the activity card, but reads the image and name
 * fields instead of image_path and title.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.logistics.LogisticServiceModel;
import com.torvomex.nongye.utils.GlideUtils;

public class LogisticsNavHolder extends BaseViewHolder<LogisticServiceModel.ListBean> {
    private ImageView img = $(R.id.item_action_img);
    private TextView tv = $(R.id.item_action_text);


    public LogisticsNavHolder(ViewGroup parent) {
        super(parent, R.layout.item_logistics_action);

    }

    @Override
    public void setData(LogisticServiceModel.ListBean data) {
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(img);
        tv.setText(data.getName());
    }
}
