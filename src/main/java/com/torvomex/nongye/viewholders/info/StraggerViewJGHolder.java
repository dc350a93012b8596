/*
 * Binds one InfoContentTypeModel as a full-screen-wide banner for the vertical list in
 * StraggerViewHolder. The image height comes from the model's ratio or falls back to half the
 * screen width. The background is then loaded at that exact size with GlideUtils.applyCorner
 * options and the default_x mipmap.
 */
package com.torvomex.nongye.viewholders.info;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.infomation.InfoContentTypeModel;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.ViewUtils;

public class StraggerViewJGHolder extends BaseViewHolder<InfoContentTypeModel> {
    private ImageView img;
    private RecyclerArrayAdapter<InfoContentTypeModel> adapter;

    public StraggerViewJGHolder(ViewGroup itemView) {
        super(itemView, R.layout.starage_itemjg_view);
        img = (ImageView) $(R.id.iv_strager);

    }

    @Override
    public void setData(InfoContentTypeModel data) {
        super.setData(data);
        // The cast needs iv_strager to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        float itemWidtg = ViewUtils.getScreenWidth(getContext()) / 2;
        float itemWidtg1 = ViewUtils.getScreenWidth(getContext());
        if (!TextUtils.isEmpty(data.getRatio())) {
            // With a screen 1080 wide and ratio "2", height is 2 × (1080 − 100) = 1960; without a
            // ratio it is 540; a non-numeric ratio makes parseFloat throw NumberFormatException.
            layoutParams.height = (int) (Float.parseFloat(data.getRatio()) * (itemWidtg1 - 100));
        } else {
            layoutParams.height = (int) (itemWidtg);
        }
        layoutParams.width = (int) itemWidtg1;
        img.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(data.getBackground())
                .apply(GlideUtils.getInstance().applyCorner(10,R.mipmap.default_x)
                        .override(layoutParams.width, layoutParams.height))
                .into(img);
    }


}
