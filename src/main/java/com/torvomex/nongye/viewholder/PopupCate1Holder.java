/*
 * Shows a top-level CategoryModel by its name in a popup list row using the item_popup_c1 layout;
 * binding only replaces the label text.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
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
        tv_name.setText(data.getName());
    }
}
