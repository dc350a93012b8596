/*
 * Grid cell for a photo picker. An empty string marks the add-photo slot and any other string is
 * loaded as an image. Taps are posted through EventBus as a SelectPhotoEvent carrying the cell's
 * adapter position and an action of "close", "click" or "brower". The holder starts nothing
 * itself; it only reports these events.
 */
package com.torvomex.nongye.viewholders.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.SelectPhotoEvent;
import com.torvomex.nongye.utils.GlideUtils;

import de.greenrobot.event.EventBus;

public class ChoosePhotViewHolder extends BaseViewHolder<String> {

    ImageView image;
    ImageView close;

    public ChoosePhotViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.layout_suggest_item);
        this.image = (ImageView) $(R.id.suggest_item_image);
        this.close = (ImageView) $(R.id.suggest_item_close);
    }

    @Override
    public void setData(final String data) {
        // The close badge appears only on a filled slot, so the empty add slot offers no remove
        // action.
        if (TextUtils.isEmpty(data)) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }

        // The position is read when the close badge is tapped, not when bound, so after items
        // shift the event carries the cell's current position.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SelectPhotoEvent(getAdapterPosition(),"close",""));
            }
        });

        // Data position 9 is hidden, which limits the grid to nine visible slots. The image is
        // made visible again on other positions, so a recycled holder shows its slot.
        if (getDataPosition() != 9) {
            image.setVisibility(View.VISIBLE);

            Log.d("flag", getAdapterPosition() + "setData: " + data);

            // Empty data is passed to Glide too, with options GlideUtils builds from add_photo,
            // and the branch below then treats the cell as the add slot.
            Glide.with(getContext()).load(data).apply(GlideUtils.getInstance().apply(R.mipmap.add_photo)).into(image);
            // Listeners are replaced on every bind, so a recycled holder does not keep the
            // previous slot's action. An empty slot posts "click"; a filled slot posts "brower".
            if (TextUtils.isEmpty(data)) {
                Log.d("flag", getAdapterPosition() + "setData: empty"+ data);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EventBus.getDefault().post(
                                new SelectPhotoEvent(getAdapterPosition(),"click","")
                        );

                    }
                });
            } else {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("flag", "onClick: "+ data);

                        EventBus.getDefault().post(
                                new SelectPhotoEvent(getAdapterPosition(),"brower","")
                        );
                    }
                });
            }
        } else {
            // Both views are GONE here, so this slot shows nothing and receives no taps.
            image.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }

    }


}
