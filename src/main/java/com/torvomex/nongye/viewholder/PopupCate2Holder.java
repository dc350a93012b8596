/*
 * Shows a child NodeBean of a CategoryModel by its name, using the same item_popup_c1 layout as
 * the top-level category rows, so both levels look alike.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.cates.CategoryModel;

public class PopupCate2Holder extends BaseViewHolder<CategoryModel.NodeBean> {
    private TextView tv_name;

    public PopupCate2Holder(ViewGroup parent) {
        super(parent, R.layout.item_popup_c1);
        tv_name = $(R.id.item_name);
    }

    @Override
    public void setData(CategoryModel.NodeBean data) {
        tv_name.setText(data.getName());
    }
}
