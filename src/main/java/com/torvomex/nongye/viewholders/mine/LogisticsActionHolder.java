/*
 * Binds one logistics activity card from a service list entry: its image_path image, title and
 * subtitle.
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

public class LogisticsActionHolder extends BaseViewHolder<LogisticServiceModel.ListBean> {
    private ImageView img = $(R.id.iv_activity_img);
    private TextView subTitle = $(R.id.tv_activity_subTitle);
    private TextView title = $(R.id.tv_activity_title);

    public LogisticsActionHolder(ViewGroup parent) {
        super(parent, R.layout.item_logistics_activity);
    }

    @Override
    public void setData(LogisticServiceModel.ListBean data) {
        // The load uses the shared GlideUtils options with the default_z placeholder, so the
        // placeholder shows while the image loads or when it has no address.
        Glide.with(getContext()).load(data.getImage_path()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(img);
        title.setText(data.getTitle());
        subTitle.setText(data.getSubtitle());
    }
}
