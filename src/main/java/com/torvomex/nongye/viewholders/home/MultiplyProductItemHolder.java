/*
 * One product cell in the horizontal strip. On each bind it loads the entry's image with corner
 * value 5 and placeholder default_x through GlideUtils, and sets the name view from the entry's
 * title.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.utils.GlideUtils;

public class MultiplyProductItemHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyProductModel.DataListBean> {

    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_price = (TextView) $(R.id.tv_price);
    ImageView iv_img = (ImageView) $(R.id.iv_img);

    public MultiplyProductItemHolder(ViewGroup parent) {
        super(parent,R.layout.item_multiply_product_item);
    }

    @Override
    public void setData(HomeMultiplyModel.MultiplyProductModel.DataListBean data) {
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().applyCorner(5, R.mipmap.default_x)).into(iv_img);
        tv_name.setText(data.getTitle());
    }
}
