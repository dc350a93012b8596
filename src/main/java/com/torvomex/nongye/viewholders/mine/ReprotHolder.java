/*
 * Shows one TransportOrderModel as a row of the item_report layout and opens OtherReportActivity
 * for it. The constructor finds seven text views once. setData writes the phone, route, driver
 * name, transport number, status and creation time. It then attaches a click listener to the
 * report text, which starts the activity with the order's id and the whole model as extras.
 */
package com.torvomex.nongye.viewholders.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.ui.newlogistics.OtherReportActivity;

public class ReprotHolder extends BaseViewHolder<TransportOrderModel> {
    private TextView tv_phone, tv_line, tv_name, tv_no, tv_state, tv_report, tv_time;

    public ReprotHolder(ViewGroup parent) {
        super(parent, R.layout.item_report);
        tv_phone = $(R.id.tv_phone);
        tv_report = $(R.id.tv_report);
        tv_line = $(R.id.tv_line);
        tv_name = $(R.id.tv_name);
        tv_no = $(R.id.tv_no);
        tv_state = $(R.id.tv_state);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(final TransportOrderModel data) {
        // The phone number is prefixed with a fixed Chinese label meaning "phone number:".
        tv_phone.setText("手机号：" + data.getDriver_phone());
        // The route joins origin and destination with " - ", so fahuodi "A" and mudidi "B" give "A
        // - B".
        tv_line.setText(data.getFahuodi() + " - " + data.getMudidi());
        tv_name.setText(data.getDriver_real_name());
        tv_no.setText(data.getTransport_no());
        tv_state.setText(data.getTransport_status_value());
        tv_time.setText(data.getCreate_time());

        // A new listener is set on each bind and replaces the previous one, so a recycled row
        // always reports for the order it currently shows; data is final so the inner class can
        // capture it.
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OtherReportActivity.class);
                // The receiving activity gets both the id and the model itself, under the keys
                // "id" and "model".
                intent.putExtra("id", data.getId());
                intent.putExtra("model", data);
                getContext().startActivity(intent);
            }
        });
    }
}
