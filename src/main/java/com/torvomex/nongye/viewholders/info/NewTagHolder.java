/*
 * Shows the name of a TagsModel in a row built from an already inflated view, which must contain
 * item_action_text.
 */
package com.torvomex.nongye.viewholders.info;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.TagsModel;

public class NewTagHolder extends BaseViewHolder<TagsModel> {

    private TextView tv;
    public NewTagHolder(View parent) {
        super(parent);
        tv = (TextView) $(R.id.item_action_text);
    }

    @Override
    public void setData(TagsModel data) {
        tv.setText(data.getName());

    }
}
