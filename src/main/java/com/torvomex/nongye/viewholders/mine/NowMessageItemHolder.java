/*
 * Binds a message list entry into a row: the title, a line combining optional tags with the date,
 * the comment count, and an image loaded through Glide with rounded-corner options from
 * GlideUtils.
 */
package com.torvomex.nongye.viewholders.mine;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.NowMessageModel;
import com.torvomex.nongye.utils.GlideUtils;

public class NowMessageItemHolder extends BaseViewHolder<NowMessageModel.MessageListBean> {
    /**
     * Holds the prefix that setData builds for the title-time line.
     */
    String tag = "";
    String time = "";

    ImageView icon = (ImageView) $(R.id.iv_image);
    TextView content = (TextView) $(R.id.tv_content);
    TextView titleTime = (TextView) $(R.id.tv_title_time);
    TextView viewNum = (TextView) $(R.id.tv_view_number);

    public NowMessageItemHolder(ViewGroup parent) {
        super(parent, R.layout.now_message_item_layout);
    }

    @Override
    public void setData(NowMessageModel.MessageListBean data) {
        content.setText(data.getTitle());

        // reset so a recycled holder does not show the previous item's tag
        tag = "";
        if(!TextUtils.isEmpty(data.getTags())){
            // Four spaces separate the tags from the date. Tags "News" give "News" plus four
            // spaces, then the date; with no tags the line holds only the date.
            tag = data.getTags()+"    ";
        }
        titleTime.setText(tag+data.getDate());
        // The view-count field shows the value of getComments.
        viewNum.setText(data.getComments());
        Glide.with(getContext())
                .load(data.getImage())
                .apply(GlideUtils.getInstance().applyCorner(10, R.mipmap.default_z))
                .into(icon);
    }
}
