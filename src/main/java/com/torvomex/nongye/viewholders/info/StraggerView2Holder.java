/*
 * Binds one InfoContentTypeModel as a cell half the screen wide for the two-column grid in
 * StraggerViewHolder. The image height comes from the model's ratio and the background is loaded
 * into it; the title, tip and alpha overlay are filled or sized but then hidden.
 */
package com.torvomex.nongye.viewholders.info;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.infomation.InfoContentTypeModel;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.ViewUtils;

public class StraggerView2Holder extends BaseViewHolder<InfoContentTypeModel> {
    private ImageView img;
    private ImageView alpha;
    private TextView title;
    private TextView tip;

    public StraggerView2Holder(ViewGroup itemView) {
        super(itemView, R.layout.starage_item1_view);
        img = (ImageView) $(R.id.iv_strager);
        alpha = (ImageView) $(R.id.iv_alpha);
        title = (TextView) $(R.id.tv_title);
        tip = (TextView) $(R.id.tv_tip);
    }

    @Override
    public void setData(InfoContentTypeModel data) {
        super.setData(data);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        float itemWidtg = ViewUtils.getScreenWidth(getContext()) / 2;
        if (!TextUtils.isEmpty(data.getRatio())) {

            // With a screen 1080 wide and ratio "1.5", height is 1.5 × (540 − 100) = 660 and width
            // is 540; without a ratio the cell is 540 square; a non-numeric ratio makes parseFloat
            // throw NumberFormatException.
            layoutParams.height = (int) (Float.parseFloat(data.getRatio()) * (itemWidtg - 100));
        } else {
            layoutParams.height = (int) (itemWidtg);
        }
        layoutParams.width = (int) itemWidtg;
        img.setLayoutParams(layoutParams);
        // alpha receives the very same params object as img, so both views share one size.
        alpha.setLayoutParams(layoutParams);
        alpha.setVisibility(View.GONE);
        // override makes Glide decode the picture at the computed width and height.
        Glide.with(getContext()).load(data.getBackground())
                .apply(GlideUtils.getInstance().applyCorner(10,R.mipmap.default_y)
                        .override(layoutParams.width, layoutParams.height))
                .into(img);
        title.setText(data.getName());
        title.setVisibility(View.GONE);
        tip.setText(data.getDesc());
        tip.setVisibility(View.GONE);
    }


}
