/*
 * Shows one branch-company row and opens the branch editing screen when its edit label is tapped.
 * setData writes the labelled text and colours the status from a hex value supplied by the model.
 * It installs a new click listener on every bind, so the intent always carries the model that is
 * bound to this row at that moment.
 */
package com.torvomex.nongye.viewholders.businesscenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.businesscenter.BranchCompanyModel;
import com.torvomex.nongye.ui.dataanalyse.AddBranchCompanyActivity;

public class BranchCompanyHolder extends BaseViewHolder<BranchCompanyModel> {
    TextView tvID = $(R.id.tv_companyID);
    TextView status = $(R.id.tv_status);
    TextView companyName = $(R.id.tv_company_name);
    TextView personName = $(R.id.tv_connect_person);
    TextView phone = $(R.id.tv_connect_phone);
    TextView time = $(R.id.tv_time);
    TextView edit = $(R.id.tv_edit);
    ImageView icon = $(R.id.iv_icon);

    public BranchCompanyHolder(ViewGroup parent) {
        super(parent, R.layout.branch_item_layout);
    }

    @Override
    public void setData(final BranchCompanyModel data) {
        tvID.setText("公司编号：" + data.getId());
        status.setText(data.getStatus_text());
        // The colour value has no leading hash, so "fb7600" becomes "#fb7600". Color.parseColor
        // throws IllegalArgumentException for an empty or malformed value, and that would abort
        // the bind.
        status.setTextColor(Color.parseColor("#" + data.getStatus_text_color()));
        companyName.setText(data.getComname());
        personName.setText("联系人：" + data.getLegal_representative());
        phone.setText("联系电话：" + data.getMobile());
        time.setText("创建时间" + data.getCreate_time());
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddBranchCompanyActivity.class);
                // This putExtra overload only compiles because the model is Serializable or
                // Parcelable. The key "model" must match the key the editing screen reads.
                intent.putExtra("model", data);
                getContext().startActivity(intent);
            }
        });
    }
}
