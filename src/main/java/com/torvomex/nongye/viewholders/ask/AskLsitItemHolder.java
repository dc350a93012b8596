/*
 * Binds one question-list entry to a list row. The constructor passes the row layout to the base
 * holder, and the field initializers run after that call returns, so they can pick up the row's
 * views. Each time the recycler reuses the row, setData copies the model's fields into those
 * views. Glide loads the avatar asynchronously, so the image may appear after the text.
 */
package com.torvomex.nongye.viewholders.ask;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.ask.AskListModel;
import com.torvomex.nongye.utils.GlideUtils;

public class AskLsitItemHolder extends BaseViewHolder<AskListModel> {

    private ImageView img = $(R.id.iv_icon_head);
    private TextView title = $(R.id.tv_top_title);
    private TextView time = $(R.id.tv_top_time);
    private TextView getrp = $(R.id.tv_has_getRp);
    private TextView username = $(R.id.tv_username);
    private TextView content = $(R.id.tv_content);
    private TextView more = $(R.id.tv_more);


    public AskLsitItemHolder(ViewGroup parent) {
        super(parent, R.layout.layout_ask_item_list);
    }

    /**
     * Start and end times are joined with a hyphen, so start "08:00" and end "10:00" show as
     * "08:00-10:00". The avatar request uses the options returned by GlideUtils' applyCircle.
     */
    @Override
    public void setData(AskListModel data) {

        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(img);
        title.setText(data.getTitle());
        time.setText(data.getStart_time()+"-"+data.getEnd_time());
        getrp.setText(data.getAward_number());
        username.setText(data.getName());
        content.setText(data.getContent());
        more.setText(data.getComments());
    }
}
