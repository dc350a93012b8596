/*
 * Displays one chosen photo or video, given as a path or URL, in layout_photo_video_item. setData
 * shows the play icon for mp4 names. It wires the close button to post a SelectPhotoVideoEvent
 * with the adapter position on the default EventBus. It then picks how Glide loads the image from
 * the string's prefix.
 */
package com.torvomex.nongye.viewholders.sale;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.SelectPhotoVideoEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 选择照片
 */

public class ShopPhotoVideoHolder extends BaseViewHolder<String> {
    ImageView image, close, play;

    public ShopPhotoVideoHolder(ViewGroup parent) {
        super(parent, R.layout.layout_photo_video_item);
        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);
        play = $(R.id.iv_play);
    }

    @Override
    public void setData(String o) {
        // This is a case-sensitive suffix test on "mp4"; visibility is set in both cases so a
        // reused row does not keep a stale play icon.
        if (o.endsWith("mp4")) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read on click, so it follows the row when items before it are
                // removed; subscribers decide what to do with it.
                EventBus.getDefault().post(new SelectPhotoVideoEvent(getAdapterPosition()));
            }
        });
        // Strings starting with "http" or "https" go to Glide as URLs; all others are read as
        // local file paths and converted with Uri.fromFile.
        if (o.startsWith("http")) {
            Glide.with(getContext()).load(o).into(image);
        } else {
            Glide.with(getContext()).load(Uri.fromFile(new File(o))).into(image);
        }
    }
}
