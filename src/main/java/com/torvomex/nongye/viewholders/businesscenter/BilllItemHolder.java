/*
 * Fills one bill row from a list entry of the bill model. The order number and the total get a
 * Chinese label in front, category and quantity share one label, and the payment status shows the
 * text the server sends.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.bill.BillItemModel;

public class BilllItemHolder extends BaseViewHolder<BillItemModel.ListBean> {

    TextView orderNo=$(R.id.tv_orderID);
    TextView time=$(R.id.tv_time);
    TextView companyName=$(R.id.tv_company_name);
    TextView categoryWeight=$(R.id.tv_cateAndweight);
    TextView fright=$(R.id.tv_fright);
    TextView total=$(R.id.tv_total);
    TextView status=$(R.id.tv_status);
    public BilllItemHolder(ViewGroup parent) {
        super(parent, R.layout.bill_item_layout);

    }

    /**
     * Category and number are joined by four spaces, so category "A" with number "20" displays as
     * "A    20". The freight label shows the unit price as given, without a label.
     */
    @Override
    public void setData(BillItemModel.ListBean data) {

        orderNo.setText("订单编号："+data.getTransport_no());
        time.setText(data.getCreate_time());
        companyName.setText(data.getConsignor_company_name());
        categoryWeight.setText(data.getCategory_name()+"    "+data.getNumber());
        fright.setText(data.getUnit_price());
        total.setText("合计："+data.getTotal_freight());
        status.setText(data.getPayment_status_text());
    }
}
