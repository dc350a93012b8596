/*
 * Holder for a utility entry that wraps an already inflated item view: the constructor finds the
 * image and text views, and setData loads the image URL with Glide and shows the name.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.UtilitiesModel;

public class ActionHolder extends BaseViewHolder<UtilitiesModel>{
    private ImageView img;
    private TextView tv;

    public ActionHolder(View itemView) {
        super(itemView);

        img = (ImageView) $(R.id.item_action_img);
        tv = (TextView) $(R.id.item_action_text);
    }

    @Override
    public void setData(UtilitiesModel data) {
        Glide.with(getContext()).load(data.getImage()).into(img);
        tv.setText(data.getName());
    }
}
