/*
 * Shows one picked image path or URL in the feedback item layout, with a close button. Tapping
 * close posts a SuggestEvent on the default EventBus carrying the row's adapter position, and
 * whoever subscribes handles the removal.
 */
package com.torvomex.nongye.viewholders.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.SuggestEvent;

import de.greenrobot.event.EventBus;

/**
 * 意见反馈图片选择
 */

public class SuggestViewHolder extends BaseViewHolder<String> {
    /**
     * The context passed in by the creator; Glide uses it instead of the item view's context.
     */
    private Context context;

    ImageView image, close;

    public SuggestViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.feed_back_item);
        this.context = context;
        image = $(R.id.suggest_item_image);
        close = $(R.id.suggest_item_close);

    }

    @Override
    public void setData(String data) {
        // The base binding runs first; data is the image location that Glide then loads directly.
        super.setData(data);
        Glide.with(context).load(data).into(image);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so it reflects the row's
                // place after earlier removals; it is NO_POSITION (-1) if the row has already left
                // the adapter.
                EventBus.getDefault().post(new SuggestEvent(getAdapterPosition()));
            }
        });
    }
}
