/*
 * Fills one ReportRecordModel row of item_report_record with a name, a status text and a creation
 * time, and labels the name according to the key given at construction.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.logistics.ReportRecordModel;

public class ReprotRecordHolder extends BaseViewHolder<ReportRecordModel> {
    private TextView tv_name, tv_state, tv_time, tv_name_tip;
    /**
     * Fixed for the life of the holder; "1" selects the label for the person complained about, and
     * any other value selects the label for the complainant.
     */
    String key;

    public ReprotRecordHolder(ViewGroup parent, String key) {
        super(parent, R.layout.item_report_record);
        this.key = key;
        tv_name_tip = $(R.id.tv_name_tip);
        tv_name = $(R.id.tv_name);
        tv_state = $(R.id.tv_state);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(ReportRecordModel data) {
        // With key "1" the row shows "被投诉人：" before the driver's real name, and otherwise "投诉人：";
        // both cases display getDriver_real_name.
        if (key.equals("1")) {
            tv_name_tip.setText("被投诉人：");
        } else {
            tv_name_tip.setText("投诉人：");
        }
        tv_name.setText(data.getDriver_real_name());
        tv_state.setText(data.getReport_status_text());
        tv_time.setText(data.getCreate_time());
    }
}
