/*
 * Renders one selected photo or video, given as a path or URL string, in layout_photo_video_item.
 * A play icon marks videos. The close button posts a SelectPhotoVideoBottomEvent with the row's
 * adapter position. Glide loads remote URLs directly and local paths as file URIs.
 */
package com.torvomex.nongye.viewholders.sale;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.SelectPhotoVideoBottomEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 选择照片
 */

public class ShopPhotoVideoBottomHolder extends BaseViewHolder<String> {

    ImageView image, close, play;

    public ShopPhotoVideoBottomHolder(ViewGroup parent) {
        super(parent, R.layout.layout_photo_video_item);
        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);
        play = $(R.id.iv_play);
    }

    @Override
    public void setData(String o) {
        // Only names ending in "mp4" count as videos: "/x/a.mp4" shows the play icon, while
        // "a.MP4" or "a.mov" do not. Both branches set visibility so a recycled row drops the
        // previous item's state.
        if (o.endsWith("mp4")) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken when the button is clicked, so it stays correct after
                // earlier rows are removed.
                EventBus.getDefault().post(new SelectPhotoVideoBottomEvent(getAdapterPosition()));
            }
        });
        // A string starting with "http", which also covers "https", is loaded as a URL; anything
        // else is treated as a local file path and wrapped with Uri.fromFile.
        if (o.startsWith("http")) {
            Glide.with(getContext()).load(o).into(image);
        } else {
            Glide.with(getContext()).load(Uri.fromFile(new File(o))).into(image);
        }
    }
}
