/*
 * Shows one staff member's row with name, store, role and creation time. Taps on the delete and
 * edit labels become StaffEvents posted to the default EventBus. The holder performs neither
 * action itself. A subscriber receives the adapter position and the action string "delete" or
 * "edit", and must look up the member in its own list.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.StaffEvent;
import com.torvomex.nongye.models.businesscenter.StaffModel;

import de.greenrobot.event.EventBus;

public class StaffHolder extends BaseViewHolder<StaffModel> {
        TextView tvID;
    TextView status;
    TextView companyName = $(R.id.tv_company_name);
    TextView personName = $(R.id.tv_connect_person);
    TextView phone = $(R.id.tv_connect_phone);
    TextView time = $(R.id.tv_time);
    TextView edit = $(R.id.tv_edit);
    ImageView icon = $(R.id.iv_icon);
    TextView delete = $(R.id.tv_delete);

    public StaffHolder(ViewGroup parent) {
        super(parent, R.layout.staff_item_layout);
    }

    @Override
    public void setData(final StaffModel data) {
        companyName.setText(data.getName());
        personName.setText("所属门店    " + data.getComname());
        phone.setText("角色    " + data.getPosition_name());
        time.setText("创建时间：" + data.getCreate_time());

        // The listeners are replaced on every bind and read the position when tapped. A row that
        // moved from 5 to 4 after a removal above it therefore reports 4.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StaffEvent(getAdapterPosition(), "delete"));
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StaffEvent(getAdapterPosition(), "edit"));
            }
        });

    }
}
