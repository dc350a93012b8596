/*
 * Binds one hot-list entry into the home_hot_layout row. The constructor inflates the layout and
 * looks up the title, click, time and image views once. setData then copies the model's title,
 * views and create_time into the text views on every bind and starts the image load.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeHotModel;
import com.torvomex.nongye.utils.GlideUtils;

public class HomeHotHolder extends BaseViewHolder<HomeHotModel> {
    private TextView title;
    private TextView click;
    private TextView time;
    private ImageView img;

    public HomeHotHolder(ViewGroup parent) {

        super(parent, R.layout.home_hot_layout);
        title = (TextView) $(R.id.tv_homehot_title);
        click = (TextView) $(R.id.tv_homehot_click);
        time = (TextView) $(R.id.tv_homehot_time);
        img = (ImageView) $(R.id.iv_homehot_image);
    }

    @Override
    public void setData(HomeHotModel model) {
        title.setText(model.getTitle());
        click.setText(model.getViews());
        time.setText(model.getCreate_time());
        // The Glide request is tied to the item view's context and uses the options GlideUtils
        // builds from corner value 10 and placeholder default_x, so a recycled row starts its own
        // load for the new image.
        Glide.with(getContext()).load(model.getImage()).apply(GlideUtils.getInstance().applyCorner(10,R.mipmap.default_x)).into(img);
    }
}
