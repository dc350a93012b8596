/*
 * Row holder for choosing one of the user's saved bank cards, reusing the bank list row layout.
 * Each bind shows the bank name and card number and loads the bank icon as a circle through Glide.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.MyBankCardModel;
import com.torvomex.nongye.utils.GlideUtils;

public class ChooseMyBankItemHolder extends BaseViewHolder<MyBankCardModel> {
    TextView item_name;
    ImageView iv_icon;
    public ChooseMyBankItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_bank_item);
        item_name = $(R.id.item_name);
        iv_icon = $(R.id.iv_icon);
    }

    @Override
    public void setData(MyBankCardModel data) {
        // Name and number are joined by three spaces: "Bank" and "1234" render as "Bank   1234". A
        // null part is printed as "null" by string concatenation.
        item_name.setText(data.getBank_name() +"   "+data.getCard_no());
        Glide.with(getContext()).load(data.getBank_icon()).apply(GlideUtils.getInstance().applyCircle()).into(iv_icon);
    }
}
