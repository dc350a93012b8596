/*
 * Binds one account bill record into a list row: category, time, amount and status text. The
 * amount is tinted by trade type and the status by transaction status code.
 */
package com.torvomex.nongye.viewholders.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MyAccountBillModel;

/**
 * The Context is kept only so setData can resolve color resources.
 */
public class AccountDetailsViewHolder  extends BaseViewHolder<MyAccountBillModel> {
    private TextView cate,time,number,status;
    private Context context;
    public AccountDetailsViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.accountdetail_item);
        this.context = context;
        cate = $(R.id.accdetail_item_cate);
        time = $(R.id.accdetail_item_time);
        number = $(R.id.accdetail_item_number);
        status = $(R.id.accdetail_item_status);
    }

    @Override
    public void setData(MyAccountBillModel data) {
        super.setData(data);
        // 顏色根據類型判斷
        if (data.getTrade_type().equals("1") || data.getTrade_type().equals("2"))
        {
            // Trade types "1" and "2" show the amount in orange, and any other value, including an
            // empty string, shows it in dark text. getTrade_type must not return null, since
            // equals is called on it.
            number.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
            number.setText(data.getAmount());
        }else
        {
            number.setTextColor(context.getResources().getColor(R.color.text_black333));
            number.setText(data.getAmount());
        }

        // Status "0" is orange, "1" is dark and "2" is red. Any other code leaves whatever color
        // this recycled view had before, though the text is still replaced below. getTrans_status
        // must not be null.
        if (data.getTrans_status().equals("0"))
        {
            status.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
        }else  if (data.getTrans_status().equals("1"))
        {
            status.setTextColor(context.getResources().getColor(R.color.text_black333));
        }else if (data.getTrans_status().equals("2"))
        {
            status.setTextColor(context.getResources().getColor(R.color.red_f05a5a));
        }
        // Text fields are set after the colors, from the server-provided label strings rather than
        // the codes.
        status.setText(data.getTrans_status_text());
        cate.setText(data.getTrade_type_text());
        time.setText(data.getCreate_time());
    }



}
