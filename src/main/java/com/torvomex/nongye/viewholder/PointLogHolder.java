/*
 * Fills one row of a point history list from a PointDetailModel: an image, a title, a detail line,
 * a creation time and the amount from getUseup. The view references are looked up once in the
 * constructor and overwritten on every bind.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.PointDetailModel;

public class PointLogHolder extends BaseViewHolder<PointDetailModel> {
    private TextView tv_name;
    private TextView tv_detail;
    private TextView tv_time;
    private TextView tv_num;
    private ImageView img;

    public PointLogHolder(ViewGroup parent) {
        super(parent, R.layout.item_point_detail);
        tv_name = $(R.id.item_name);
        tv_detail = $(R.id.item_detail);
        tv_time = $(R.id.item_time);
        tv_num = $(R.id.item_num);
        img = $(R.id.img);
    }

    @Override
    public void setData(PointDetailModel data) {
        // A failed image load shows the default mipmap, and RESOURCE caches the decoded image on
        // disk.
        Glide.with(getContext())
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_sq)
                .into(img);
        tv_name.setText(data.getTitle());
        tv_detail.setText(data.getDetail());
        tv_time.setText(data.getCreate_time());
        tv_num.setText(data.getUseup());
    }


}
