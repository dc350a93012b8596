/*
 * Binds an IndexModel supply listing to item_findsupply, the layout FindBuyHolder also uses.
 * setData fills the product, supplier, city, price and time lines, and the time line depends on
 * the host activity.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;

public class FindSupplyHolder extends BaseViewHolder<IndexModel> {


    private TextView tv_pro;
    private TextView tv_gys;
    private TextView tv_place;
    private TextView tv_time;
    private TextView tv_price;

    public FindSupplyHolder(ViewGroup parent) {
        super(parent,R.layout.item_findsupply);
        tv_pro = $(R.id.item_pro);
        tv_gys = $(R.id.item_company);
        tv_place = $(R.id.item_place);
        tv_time = $(R.id.item_time);
        tv_price = $(R.id.item_price);
    }

    @Override
    public void setData(IndexModel data) {
        // Two spaces separate category and mass here, while FindBuyHolder uses one. A null part
        // prints as "null".
        tv_pro.setText(data.getCategory_name()+"  "+data.getMass());
        tv_gys.setText(data.getSupplier());
        tv_place.setText(data.getCity());
        tv_price.setText(data.getPrice());
        // Same rule as the other listing holders: MyReleaseActivity with type 2 shows the view
        // count, and everything else shows the creation time.
        if(getContext() instanceof MyReleaseActivity){
            if(((MyReleaseActivity)getContext()).getType()!=2){
                tv_time.setText(data.getCreate_time());
            }else {
                tv_time.setText("浏览"+data.getCount()+"次");
            }
        }else {
            tv_time.setText(data.getCreate_time());
        }
    }
}
