/*
 * Binds a ShakeGoodsModel into a card inflated from shakegoods_layout_item. The author name,
 * description and view count go into text views. The author's avatar is loaded with circle options
 * and the cover goes into the background image, both through Glide with options from GlideUtils.
 */
package com.torvomex.nongye.viewholders.info;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.utils.GlideUtils;

public class ShakeGoodsHolder extends BaseViewHolder<ShakeGoodsModel> {


    private TextView title;
    private TextView name;
    private TextView click;
    ImageView icon;
    ImageView bg;


    public ShakeGoodsHolder(ViewGroup itemView) {
        super(itemView, R.layout.shakegoods_layout_item);
        title = (TextView) $(R.id.tv_horizontal_title);
        name = (TextView) $(R.id.tv_horizontal_name);
        click = (TextView) $(R.id.tv_horizontal_click);
        icon = (ImageView) $(R.id.iv_horizontal_icon);
        bg = (ImageView) $(R.id.iv_horizontal_bg);
    }


    @Override
    public void setData(ShakeGoodsModel data) {
        // The model must carry a user, since both the name and the avatar are read through
        // getUser().
        name.setText(data.getUser().getUserName());
        title.setText(data.getDescription());
        click.setText(data.getViews());

        // DiskCacheStrategy.NONE keeps Glide from using its disk cache for this avatar, so it is
        // fetched again on each load.
        Glide.with(getContext()).load(data.getUser().getAvatarUrl())
                .apply(GlideUtils.getInstance().applyCircle()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(icon);
        Glide.with(getContext()).load(data.getCoverUrl())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_y))
                .into(bg);

    }
}
