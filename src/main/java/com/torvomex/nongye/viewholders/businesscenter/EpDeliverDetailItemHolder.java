/*
 * Fills one delivery-detail row. It follows the same pattern as the bill row but has no status
 * field: a labelled order number and total, the creation time, the consignor company and the unit
 * freight.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.businesscenter.EpDeliverDetailModel;

public class EpDeliverDetailItemHolder extends BaseViewHolder<EpDeliverDetailModel> {

    TextView orderNo=$(R.id.tv_orderID);
    TextView time=$(R.id.tv_time);
    TextView companyName=$(R.id.tv_company_name);
    TextView categoryWeight=$(R.id.tv_cateAndweight);
    TextView fright=$(R.id.tv_fright);
    TextView total=$(R.id.tv_total);

    public EpDeliverDetailItemHolder(ViewGroup parent) {
        super(parent, R.layout.epdeliverdetail_item_layout);
    }

    /**
     * Category and number are joined by four spaces, so "A" and "20" read "A    20". A null getter
     * in a concatenated label shows as the text "null".
     */
    @Override
    public void setData(EpDeliverDetailModel data) {

        orderNo.setText("订单编号："+data.getTransport_no());
        time.setText(data.getCreate_time());
        companyName.setText(data.getConsignor_company_name());
        categoryWeight.setText(data.getCategory_name()+"    "+data.getNumber());
        fright.setText(data.getUnit_freight());
        total.setText("合计："+data.getTotal_freight());
    }
}
