/*
 * Holds the views of a published-recommendation card from pub_recommend_layout, looking each one
 * up once in the constructor.
 */
package com.torvomex.nongye.viewholders.factorysale;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;

public class PublishRecommendViewHolder extends BaseViewHolder<ProductRecommendModel> {
    private TextView tv_name;//商品名字
    private TextView tv_price;//价格
    private TextView tv_brand;//品牌
    private TextView tv_type;//类型
    private TextView tv_num;
    private TextView tv_address;//地址
    private TextView tv_shop;//供应商店铺
    ImageView iv_jmzx;
    ImageView iv_person;//人物
    ImageView iv_navigation;//导航
    ImageView iv_vip;//会员
    private TextView tv_time;//时间

    /**
     * Each $ lookup happens once per holder, so recycled rows reuse these references rather than
     * searching the view tree on each bind.
     */
    public PublishRecommendViewHolder(ViewGroup parent) {
        super(parent, R.layout.pub_recommend_layout);
        tv_name = $(R.id.tv_name);
        tv_price = $(R.id.tv_price);
        tv_brand = $(R.id.tv_brand);
        tv_type = $(R.id.tv_type);
        tv_num = $(R.id.tv_num);
        tv_address = $(R.id.tv_address);
        tv_shop = $(R.id.tv_shop);
        iv_jmzx = $(R.id.iv_jmzx);
        iv_person = $(R.id.iv_person);
        iv_navigation = $(R.id.iv_navigation);
        iv_vip = $(R.id.iv_vip);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(ProductRecommendModel data) {
        // Binding only passes the model to BaseViewHolder. None of the looked-up views are filled
        // here, so they keep whatever text and images the layout or an earlier bind left in them.
        super.setData(data);
    }
}
