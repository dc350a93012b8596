/*
 * Binds one short-video entry to a list row and makes its cover open a player screen. The row
 * shows a rounded cover (default_y placeholder), a circular uploader avatar, the duration, the
 * uploader's name and the view count. Tapping the cover sends the row's adapter position and a
 * type of "1" to PlayVideoActivity. A tap on the first row also calls ClickCountUtils.stock()
 * before the screen starts.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.ui.home.PlayVideoActivity;
import com.torvomex.nongye.utils.ClickCountUtils;
import com.torvomex.nongye.utils.GlideUtils;

public class MultiplyShortVideoHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean> {

    public MultiplyShortVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_shortvideo);
    }

     /**
      * Field initializers run after the super constructor has inflated item_multiply_shortvideo,
      * so $ can find these views in the row.
      */
     ImageView iv_horizontal_bg = $(R.id.iv_horizontal_bg);
     ImageView iv_horizontal_icon = $(R.id.iv_horizontal_icon);
     private TextView tv_horizontal_click = $(R.id.tv_horizontal_click);
     private TextView tv_horizontal_title= $(R.id.tv_horizontal_title);
     private TextView tv_horizontal_name= $(R.id.tv_horizontal_name);

    @Override
    public void setData(HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean data) {
        Glide.with(getContext())
                .load(data.getCoverUrl())
                .apply(GlideUtils.getInstance().applyCorner(10,R.mipmap.default_y))
                .into(iv_horizontal_bg);
        Glide.with(getContext())
                .load(data.getUser().getAvatarUrl())
                .apply(GlideUtils.getInstance().applyCircle())
                .into(iv_horizontal_icon);
        // The view named as a title receives the duration text.
        tv_horizontal_title.setText(data.getDuration());
        tv_horizontal_name.setText(data.getUser().getUserName());
        tv_horizontal_click.setText(data.getViews());
        // Each bind installs a new listener that replaces the old one, so a recycled row opens its
        // current entry rather than an earlier one.
        iv_horizontal_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the row's place in the adapter at that moment.
                if(getAdapterPosition()==0){
                    ClickCountUtils.getInstance().stock();
                }
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                intent.putExtra("position",getAdapterPosition());
                intent.putExtra("type","1");
                getContext().startActivity(intent);
            }
        });

    }
}
