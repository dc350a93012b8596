/*
 * Binds one short-video goods post from the user's dynamics. The review status sets a shade and
 * state label over the cover. The row shows the view count, description and rounded cover image.
 * When the holder was built for the user's own dynamics, a delete button posts a ShakeGoods delete
 * request with the row's position on the default EventBus.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.RequestDeleteMyDynamiceEvent;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.utils.GlideUtils;

import de.greenrobot.event.EventBus;

public class MyDynamicShakeGoodsHolder extends BaseViewHolder<ShakeGoodsModel> {
    ImageView icon = $(R.id.iv_icon);
    TextView title = $(R.id.tv_title);
    RelativeLayout rl_shader = $(R.id.rl_shader);
    TextView tv_state = $(R.id.tv_state);
    TextView tv_horizontal_click = $(R.id.tv_horizontal_click);
    TextView tv_delete = $(R.id.tv_delete);
    boolean isMyDynamic;

    public MyDynamicShakeGoodsHolder(ViewGroup parent, boolean isMyDynamic) {
        super(parent, R.layout.mydynamic_shakeg_item_layout);
        this.isMyDynamic = isMyDynamic;
    }

    @Override
    public void setData(ShakeGoodsModel data) {
//        0：待审核，2：审核拒绝
        if (data.getArticle_status().equals("0")) {
            rl_shader.setVisibility(View.VISIBLE);
            tv_state.setText("待审核");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (data.getArticle_status().equals("1")) {
            rl_shader.setVisibility(View.GONE);
        } else if (data.getArticle_status().equals("2")) {
            rl_shader.setVisibility(View.VISIBLE);
            tv_state.setText("已拒绝");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.red_f24230));

        }
        // The views value is passed straight to setText as the model returns it.
        tv_horizontal_click.setText(data.getViews());
        title.setText(data.getDescription());
        // The cover is drawn with corner radius 10 and the default_y placeholder.
        Glide.with(getContext()).load(data.getCoverUrl()).apply(GlideUtils.getInstance().applyCorner(10, R.mipmap.default_y)).into(icon);

        // Visibility comes only from the constructor flag, so every row built by the same holder
        // type either shows or hides delete.
        tv_delete.setVisibility(isMyDynamic ? View.VISIBLE : View.GONE);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is taken when tapped, so the event names the item's current
                // index even if earlier rows have been removed.
                EventBus.getDefault().post(new RequestDeleteMyDynamiceEvent.ShakeGoods(getAdapterPosition()));
            }
        });
    }
}
