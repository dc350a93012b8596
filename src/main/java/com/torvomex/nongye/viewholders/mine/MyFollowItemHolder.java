/*
 * Binds one followed-account entry into a list row: the name, the title, the creation time, a
 * circular avatar loaded through Glide, and a marker chosen by account type. The view fields are
 * set by field initializers. These run after the superclass constructor has inflated the row
 * layout, so setData can use them directly.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MyFollowModel;
import com.torvomex.nongye.utils.GlideUtils;

public class MyFollowItemHolder extends BaseViewHolder<MyFollowModel> {
    ImageView icon = (ImageView) $(R.id.iv_follow_icon);
    ImageView smallIcon = (ImageView) $(R.id.iv_follow_smallIcon);
    TextView title = (TextView) $(R.id.tv_follow_title);
    TextView content = (TextView) $(R.id.tv_follow_content);
    TextView time = (TextView) $(R.id.tv_follow_time);
    ImageView isOfice = (ImageView) $(R.id.iv_isOffice);

    public MyFollowItemHolder(ViewGroup parent) {
        super(parent, R.layout.follow_item_layout);
    }

    @Override
    public void setData(MyFollowModel data) {
        title.setText(data.getName());
        content.setText(data.getTitle());
        Glide.with(getContext())
                .load(data.getProfile_photos())
                .apply(GlideUtils.getInstance().applyCircle())
                .into(icon);
        time.setText(data.getCreate_time());

        // Types "1" and "2" each show their own small badge image and hide the office marker. Type
        // "3" hides the badge and shows the office marker. Any other value matches no case, so
        // both views keep the visibility they already had.
        switch (data.getAccount_type()){
            case "1":
                smallIcon.setImageResource(R.mipmap.personage_attention);
                smallIcon.setVisibility(View.VISIBLE);
                isOfice.setVisibility(View.GONE);
                break;
            case "2":
                smallIcon.setImageResource(R.mipmap.company_attention);
                smallIcon.setVisibility(View.VISIBLE);
                isOfice.setVisibility(View.GONE);
                break;
            case "3":
                smallIcon.setVisibility(View.GONE);
                isOfice.setVisibility(View.VISIBLE);
                break;
        }
    }
}
