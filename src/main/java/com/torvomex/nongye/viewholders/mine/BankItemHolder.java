/*
 * Row holder for a bank list. It caches its name and icon views once, and on each bind shows the
 * bank name and loads the bank icon as a circle through Glide.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.BankItemModel;
import com.torvomex.nongye.utils.GlideUtils;

public class BankItemHolder extends BaseViewHolder<BankItemModel> {
    TextView item_name;
    ImageView iv_icon;
    public BankItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_bank_item);
        item_name = $(R.id.item_name);
        iv_icon = $(R.id.iv_icon);
    }

    @Override
    public void setData(BankItemModel data) {
        item_name.setText(data.getBank_name());
        // Glide is started from the item view's context, so the request follows that context's
        // lifecycle.
        Glide.with(getContext()).load(data.getBank_icon()).apply(GlideUtils.getInstance().applyCircle()).into(iv_icon);
    }
}
