/*
 * Binds one points-earning rule row: the rule image, the rule name and a score line of the form
 * "+" followed by the score and "积分".
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MyScoreModel;

public class GetPointHolder extends BaseViewHolder<MyScoreModel.IntegralRegulationBean> {
    private RequestOptions options;
    private ImageView img = $(R.id.img);
    private TextView tv_name = $(R.id.name);
    private TextView tv_num = $(R.id.num);

    public GetPointHolder(ViewGroup parent) {
        super(parent, R.layout.item_getpoint);
    }



    @Override
    public void setData(MyScoreModel.IntegralRegulationBean data) {
        // The options are rebuilt on each bind and switch off both the disk and memory caches, so
        // Glide fetches the rule image from its source on every bind.
        options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(getContext()).load(data.getIr_image()).apply(options).into(img);
        tv_name.setText(data.getIr_name());
        // A score of 5 is shown as "+5积分".
        tv_num.setText("+"+data.getIr_score()+"积分");
    }
}
