/*
 * Fills a goods-listing row with the poster's avatar and name, the route, the time and a summary
 * of the requested vehicle. A status icon is chosen by type, and an extra label is shown only when
 * depute is "1".
 */
package com.torvomex.nongye.viewholders.lnhy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.lnhy.GoodsModel;
import com.torvomex.nongye.utils.GlideUtils;

public class NewGoodsHolder extends BaseViewHolder<GoodsModel> {
    /**
     * Views are looked up in field initializers, which run after the superclass constructor has
     * inflated newitem_goods, so $ can find them.
     */
    ImageView head = $(R.id.iv_head);
    private TextView name = $(R.id.tv_name);
    private TextView origin = $(R.id.tv_originAddress);
    private TextView target = $(R.id.tv_targetAddress);
    private TextView time = $(R.id.tv_time);
    private TextView content = $(R.id.tv_content);
    private TextView ln = $(R.id.tv_ln);
   ImageView state = $(R.id.iv_state);

    public NewGoodsHolder(ViewGroup parent) {
        super(parent, R.layout.newitem_goods);
    }

    @Override
    public void setData(final GoodsModel data) {
        // depute and type are compared by calling equals on the value, so a null field throws
        // here.
        if (data.getDepute().equals("1")){
            ln.setVisibility(View.VISIBLE);
        }else {
            ln.setVisibility(View.GONE);
        }
        name.setText(data.getRealname() != null ? data.getRealname() : "");
        origin.setText(data.getSource());
        target.setText(data.getDestination());
        // Glide loads the avatar through a circle transform and falls back to goods_head on error.
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircleError(R.mipmap.goods_head)).into(head);
        time.setText(data.getCreated_time());
        // Each null part becomes empty; with length "L", category "C" and number "N" the text
        // reads "求LC N".
        content.setText("求" + (data.getLength_name() != null ? data.getLength_name() : "")+
                (data.getVehicle_category_name() != null ? data.getVehicle_category_name() : "")+" "+
                (data.getNumber() != null ? data.getNumber() : ""));
        // Type "1" shows the looking-for-car icon, "2" the sent-car icon, and any other value the
        // finished icon.
        if (data.getType().equals("1")){
            state.setVisibility(View.VISIBLE);
            state.setImageResource(R.mipmap.goods_looking_car);
            state.setVisibility(View.VISIBLE);
        }else if (data.getType().equals("2")){
            state.setImageResource(R.mipmap.goods_sent_car);
        }else {
            state.setImageResource(R.mipmap.goods_finish);
        }
        if (data.getDepute().equals("1")){
            ln.setVisibility(View.VISIBLE);
        }else {
            ln.setVisibility(View.GONE);
        }
    }
}
