/*
 * Shows one tag name with a checkbox. It checks the box and colours the text red only when the
 * tag's id equals the host activity's id_pro. The host context must be a ChooseTagActivity,
 * otherwise the cast throws ClassCastException. When id_pro is null, the checkbox and colour are
 * left as they were.
 */
package com.torvomex.nongye.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.TagModel;
import com.torvomex.nongye.ui.mine.ChooseTagActivity;

public class ChooseTagViewholder extends BaseViewHolder<TagModel> {

    TextView tag;
    CheckBox checkBox;


    public ChooseTagViewholder(ViewGroup parent) {
        super(parent, R.layout.select_item_layout);
        tag = $(R.id.tv_tag);
        checkBox = $(R.id.ck_box);
    }

    @Override
    public void setData(TagModel data) {
        super.setData(data);
        tag.setText(data.getName());

        if (((ChooseTagActivity) getContext()).id_pro != null) {
            // Every other tag is unchecked and drawn in the normal text colour.
            if (((ChooseTagActivity) getContext()).id_pro.equals(data.getId())) {
                checkBox.setChecked(true);
                tag.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
            } else {
                checkBox.setChecked(false);
                tag.setTextColor(getContext().getResources().getColor(R.color.text_black));
            }
        }


    }
}
