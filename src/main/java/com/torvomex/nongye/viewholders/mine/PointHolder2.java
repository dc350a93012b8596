/*
 * Binds one PointModel row into the item_point layout. The constructor looks up the image, name
 * and point views once. Each time the row is bound, setData loads the image with Glide and fills
 * in the name and point text.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.PointModel;

public class PointHolder2 extends BaseViewHolder<PointModel> {
    private ImageView img;
    private TextView tv_name;
    private TextView tv_old;
    private TextView tv_point;
    private LinearLayout ln;


    public PointHolder2(ViewGroup parent) {
        super(parent, R.layout.item_point);
        img = $(R.id.item_img);
        tv_name = $(R.id.item_name);
        tv_point = $(R.id.item_point);
        ln=$(R.id.item_ln);
        // The item_ln container is hidden for every row this holder builds, so that part of the
        // item_point layout never shows here.
        ln.setVisibility(View.GONE);
    }

    @Override
    public void setData(PointModel data) {
        Glide.with(getContext()).load(data.getImage()).into(img);
        tv_name.setText(data.getGname());
        tv_point.setText(data.getOrderjf());
    }
}
