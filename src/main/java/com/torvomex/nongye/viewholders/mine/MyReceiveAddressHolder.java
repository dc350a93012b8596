/*
 * Binds one receiving address into a list row showing the contact name, phone, address and a
 * default marker. Set-default, edit and delete taps are not acted on here. Each posts an
 * AddOrEditReceiveSuccessEvent on the default EventBus with the row's adapter position and an
 * action string: "default", "edit" or "delete". The subscribing screen performs the action and
 * must map the position back to its own list.
 */
package com.torvomex.nongye.viewholders.mine;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.AddOrEditReceiveSuccessEvent;
import com.torvomex.nongye.models.MyReceiveAddressModel;

import de.greenrobot.event.EventBus;

public class MyReceiveAddressHolder extends BaseViewHolder<MyReceiveAddressModel> {
    TextView name = (TextView) $(R.id.tv_name);
    TextView phone = (TextView) $(R.id.tv_phone);
    TextView addContent = (TextView) $(R.id.tv_content);
    LinearLayout llIsDef = (LinearLayout) $(R.id.ll_default);
    ImageView ivIsDef = (ImageView) $(R.id.iv_is_def);
    TextView tvIsDef = (TextView) $(R.id.tv_is_def);
    LinearLayout llEdit = (LinearLayout) $(R.id.ll_edit);
    LinearLayout llDelete = (LinearLayout) $(R.id.ll_delete);

    public MyReceiveAddressHolder(ViewGroup parent) {
        super(parent, R.layout.receive_address_item_layout);
    }

    @Override
    public void setData(MyReceiveAddressModel data) {
        name.setText(data.getContact_name());
        phone.setText(data.getContact_phone());
        addContent.setText(data.getAddress());
        // "0" means not default: grey text and the unselected icon. Any other value, such as "1",
        // gives the red text and the selected icon. Both branches set both views, so a recycled
        // row never keeps the previous item's marker.
        if (data.getDefaultX().equals("0")) {
            tvIsDef.setTextColor(Color.parseColor("#777777"));
            ivIsDef.setImageResource(R.mipmap.address_def);
        } else {
            tvIsDef.setTextColor(Color.parseColor("#f24230"));
            ivIsDef.setImageResource(R.mipmap.address_sel);
        }

        // All three listeners read the adapter position when tapped rather than when bound. The
        // event therefore still points at the right row after items above it change.
        llIsDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent(getAdapterPosition(), "default"));
            }
        });

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent(getAdapterPosition(), "edit"));
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent(getAdapterPosition(), "delete"));
            }
        });
    }
}
