/*
 * Shows one top-level category in a popup list by putting its name into the single text view of
 * item_popup_c1. Each bind overwrites the name, so no text from a recycled row remains.
 */
package com.torvomex.nongye.viewholders.cate;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.cates.CategoryModel;

public class PopupCate1Holder extends BaseViewHolder<CategoryModel> {
    private TextView tv_name;


    public PopupCate1Holder(ViewGroup parent) {
        super(parent, R.layout.item_popup_c1);
        tv_name = $(R.id.item_name);
    }

    @Override
    public void setData(CategoryModel data) {
        this.tv_name.setText(data.getName());
    }
}
