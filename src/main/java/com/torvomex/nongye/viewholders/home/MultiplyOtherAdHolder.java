/*
 * Inflates item_multiply_otherad and binds nothing, so the row shows only the layout's own static
 * content whatever the model holds.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;

public class MultiplyOtherAdHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyOtherAdModel> {
    public MultiplyOtherAdHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_otherad);
    }

    @Override
    public void setData(HomeMultiplyModel.MultiplyOtherAdModel data) {

    }
}
