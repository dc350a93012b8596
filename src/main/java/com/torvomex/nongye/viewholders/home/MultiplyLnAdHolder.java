/*
 * Single-banner ad block that shows the block title and only the first entry of data_list as a
 * rounded image. A tap on the image opens the entry's activity_name through CommonUtils, or else
 * its ad_link in ProtocolActivity; with neither set, the tap does nothing.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;

public class MultiplyLnAdHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyLnAdModel> {
    ImageView rl_bg = (ImageView) $(R.id.rl_bg);
    TextView tv_title = (TextView) $(R.id.tv_title);
    /**
     * Entry from the latest bind; the tap listener reads this field at tap time rather than a
     * captured copy.
     */
    private HomeMultiplyModel.MultiplyLnAdModel.DataListBean bean;


    public MultiplyLnAdHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_lnad);
    }

    @Override
    public void setData(HomeMultiplyModel.MultiplyLnAdModel data) {
        // An empty data_list leaves the placeholder image with no tap action.
        if (data.getData_list().isEmpty()) {
            // Clearing cancels any Glide load started by an earlier bind, so a late result cannot
            // overwrite the placeholder on a recycled view.
            Glide.with(getContext()).clear(rl_bg);
            rl_bg.setImageResource(R.mipmap.default_x);
            rl_bg.setOnClickListener(null);
            tv_title.setText(data.getTitle());
            return;
        }
        // Entries after index 0 are never shown or made tappable.
        bean = data.getData_list().get(0);
        Glide.with(getContext()).load(bean.getImage()).apply(GlideUtils.getInstance().applyCorner(15, R.mipmap.default_x)).into(rl_bg);
        tv_title.setText(data.getTitle());
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity_name takes precedence: an entry with both activity_name and ad_link
                // goes to the custom activity, and ad_link is used only when activity_name is
                // empty.
                if (!TextUtils.isEmpty(bean.getActivity_name())) {
                    CommonUtils.jumpCustomActivity(getContext(), bean.getActivity_name(), bean.getAndroid_param());
                } else if (!TextUtils.isEmpty(bean.getAd_link())) {
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("url", bean.getAd_link());
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
