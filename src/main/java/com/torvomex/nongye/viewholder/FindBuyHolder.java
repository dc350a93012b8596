/*
 * Binds a PurchaseModel to the item_findsupply layout, the same layout FindSupplyHolder uses.
 * setData fills the product, purchaser, city and time lines, and the time line depends on the host
 * activity.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.PurchaseModel;
import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;

public class FindBuyHolder extends BaseViewHolder<PurchaseModel> {

    private TextView tv_pro;
    private TextView tv_gys;
    private TextView tv_place;
    private TextView tv_time;
    private TextView tv_price;

    public FindBuyHolder(ViewGroup parent) {
        super(parent,R.layout.item_findsupply);
        tv_pro = $(R.id.item_pro);
        tv_gys = $(R.id.item_company);
        tv_place = $(R.id.item_place);
        tv_time = $(R.id.item_time);
        tv_price = $(R.id.item_price);
    }

    @Override
    public void setData(PurchaseModel data) {
        // String concatenation prints a null category or mass as the text "null". Example:
        // category 玉米 and mass 10 give "玉米 10".
        tv_pro.setText(data.getCategory_name()+" "+data.getMass());
        tv_gys.setText(data.getPurchaser());
        tv_place.setText(data.getCity());
        // In MyReleaseActivity with type 2, the time slot shows "浏览N次" (viewed N times) from
        // getCount(). Otherwise it shows the creation time.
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
