/*
 * Binds one PointDetailModel entry into the item_point_detail layout. The views are found once in
 * the constructor. setData then fills in the title, detail, creation time and useup value, and
 * loads the image through Glide.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.PointDetailModel;
import com.torvomex.nongye.utils.GlideUtils;

public class PointLogHolder extends BaseViewHolder<PointDetailModel> {
    private TextView tv_name, tv_detail, tv_time, tv_num;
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
        // The request options come from the GlideUtils singleton and are built around the
        // default_z mipmap resource; Glide loads getImage() into img with them on every bind.
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(img);
        tv_name.setText(data.getTitle());
        tv_detail.setText(data.getDetail());
        tv_time.setText(data.getCreate_time());
        // The useup value, not a point balance, is what fills tv_num.
        tv_num.setText(data.getUseup());
    }
}
