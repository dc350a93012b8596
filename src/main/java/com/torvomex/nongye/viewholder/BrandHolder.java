/*
 * Binds a BrandModel to an item_brand row. setData shows the company name and loads the logo with
 * Glide, cropped to a circle. The constructor looks up three views, and setData writes the image
 * and the name.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.BrandModel;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BrandHolder extends BaseViewHolder<BrandModel> {


    private ImageView img;
    private TextView tv_name;
    private TextView tv_rz;

    public BrandHolder(ViewGroup parent) {
        super(parent,R.layout.item_brand);
        img = $(R.id.item_img);
        tv_name = $(R.id.item_company);
        tv_rz = $(R.id.item_rz);
    }

    @Override
    public void setData(BrandModel data) {
        tv_name.setText(data.getComname());
        // CropCircleTransformation crops the decoded logo to a circle before it is shown.
        // DiskCacheStrategy.ALL caches both the original and the transformed image, and
        // ic_default_cir is shown on error.
        Glide.with(getContext())
                .load(data.getCom_logo())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(getContext())))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_default_cir)
                .into(img);
    }
}
