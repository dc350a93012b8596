/*
 * Binds one buy-list row. The title and view count go straight into text views, and Glide loads
 * the image into the row's ImageView using rounded-corner options from GlideUtils.
 */
package com.torvomex.nongye.viewholders.buy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.buy.BuyModel;
import com.torvomex.nongye.utils.GlideUtils;

public class BuyHolder extends BaseViewHolder<BuyModel> {
    TextView title, num;
    ImageView img;

    public BuyHolder(ViewGroup parent) {
        super(parent, R.layout.buy_item_layout);
        title = $(R.id.tv_buy_title);
        num = $(R.id.tv_viewNum);
        img = $(R.id.iv_img);
    }

    @Override
    public void setData(BuyModel data) {
        title.setText(data.getTitle());
        num.setText(data.getViews());
        // Glide ties the load to this ImageView, so a recycled row's earlier request is replaced
        // rather than finishing over the new row.
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().applyCorner(10, R.mipmap.default_z)).into(img);
    }
}
