/*
 * Binds a FastInfoModel into a news row inflated from now_message_item_layout. The title goes into
 * the content text, the tags and creation time share one line, and the view count has its own
 * text. The picture is loaded with Glide into the icon.
 */
package com.torvomex.nongye.viewholders.info;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.FastInfoModel;
import com.torvomex.nongye.utils.GlideUtils;

public class NewsViewHolder extends BaseViewHolder<FastInfoModel> {


    ImageView icon;
    TextView content;
    TextView viewNum;
    TextView titleTime;


    public NewsViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.now_message_item_layout);
        icon = (ImageView) $(R.id.iv_image);
        content = (TextView) $(R.id.tv_content);
        titleTime = (TextView) $(R.id.tv_title_time);
        viewNum = (TextView) $(R.id.tv_view_number);

    }


    @Override
    public void setData(FastInfoModel data) {
        content.setText(data.getTitle());
        // With tags "rice" the line reads "#rice", four spaces, then the creation time; null or
        // empty tags show the time alone.
        if (!TextUtils.isEmpty(data.getTags())) {
            titleTime.setText("#" + data.getTags() + "    " + data.getCreate_time());
        } else {
            titleTime.setText(data.getCreate_time());
        }
        viewNum.setText(data.getViews());

        Glide.with(getContext()).load(data.getImage())
                .apply(GlideUtils.getInstance().applyCorner(10,R.mipmap.default_z)).into(icon);
    }
}
