/*
 * Inflates the client list row and looks up its company name, client type, address, main sale and
 * limit text views. Binding passes the model to the base class setData and sets none of these
 * views itself.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.MyBiddingListModel;

public class MyClientListViewHolder extends BaseViewHolder<MyBiddingListModel> {
    TextView tv_company_name = $(R.id.tv_company_name);
    TextView tv_client_type = $(R.id.tv_client_type);
    TextView tv_address = $(R.id.tv_address);
    TextView tv_main_sale = $(R.id.tv_main_sale);
    TextView fb_limit = $(R.id.fb_limit);

    public MyClientListViewHolder(ViewGroup parent) {
        super(parent, R.layout.my_client_list_item_layout);
    }


    @Override
    public void setData(MyBiddingListModel data) {
        super.setData(data);
    }
}
