/*
 * Binds a supply-or-demand listing: a user-type icon, a supply or buy icon, the supplier, the
 * creation time, the category with mass, an optional price with unit, and the location. A usertype
 * of "2" shows the enterprise icon and any other non-null value the person icon. A type of "1"
 * shows the supply icon and any other value the buy icon.
 */
package com.torvomex.nongye.viewholders.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.SupplyAndDemandModel;

public class SupplyAndDemandHolder extends BaseViewHolder<SupplyAndDemandModel> {
    private TextView name = $(R.id.iv_sd_name);
    private TextView time = $(R.id.iv_sd_time);
    private TextView category =  $(R.id.iv_sd_category);
    private TextView price =  $(R.id.iv_sd_price);
    private TextView address =  $(R.id.iv_sd_address);
    private ImageView ivType = $(R.id.iv_sd_supply);
    private ImageView ivCompany = $(R.id.iv_sd_icon);
    private TextView unit = $(R.id.iv_sd_unit);
    private String type = "1";

    public SupplyAndDemandHolder(ViewGroup parent) {
        super(parent, R.layout.supplydemand_layout);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setData(SupplyAndDemandModel data) {
        // When usertype is null the icon is not reset, so a recycled row can keep the previous
        // listing's icon.
        if(data.getUsertype()!=null) {
            if (data.getUsertype().equals("2")) {
                ivCompany.setImageResource(R.mipmap.enterprise);
            } else {
                ivCompany.setImageResource(R.mipmap.person);
            }
        }
        // getType must not be null, since equals is called on it.
        if(data.getType().equals("1")) {
            ivType.setImageResource(R.mipmap.supply);
        }
        else {
            ivType.setImageResource(R.mipmap.buy);
        }
        name.setText(data.getSupplier());
        time.setText(data.getCreate_time());
        // A category "Apples" and a mass "500kg" give "Apples  500kg", joined by two spaces.
        category.setText(data.getCategory_name()+"  "+data.getMass());

        // An empty price hides both price and unit; a price shows them again, as rows are reused.
        if(!TextUtils.isEmpty(data.getPrice())) {
            price.setText(data.getPrice());
            unit.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
        }
        else{
            unit.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        }

        // The location is set on every bind, so reused rows never show an older address.
        address.setText(data.getLocation());
    }
}
