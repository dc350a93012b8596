/*
 * Binds one integral-regulation entry of a MyScoreModel to an item_getpoint row. Glide loads its
 * image, and the name and the "+score积分" text fill the two text views.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MyScoreModel;

public class GetPointHolder extends BaseViewHolder<MyScoreModel.IntegralRegulationBean> {


    private ImageView img;
    private TextView tv_name;
    private TextView tv_num;

    public GetPointHolder(ViewGroup parent) {
        super(parent, R.layout.item_getpoint);
        img = $(R.id.img);
        tv_name = $(R.id.name);
        tv_num = $(R.id.num);
    }

    @Override
    public void setData(MyScoreModel.IntegralRegulationBean data) {
        // Only the decoded resource is cached on disk; ic_default_sq is shown if the load fails.
        Glide.with(getContext())
                .load(data.getIr_image())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_sq)
                .into(img);
        tv_name.setText(data.getIr_name());
        // Example: a score of 5 shows "+5积分".
        tv_num.setText("+" + data.getIr_score() + "积分");
    }
}
