/*
 * Shows one image URL in image_layout. Glide requests use the Context given to the constructor
 * rather than the item view's own context.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;

public class ImageUrlViewHolder extends BaseViewHolder<String> {
    private ImageView imageUrl;
    private Context context;
    private RequestOptions options;
    public ImageUrlViewHolder(ViewGroup parent,Context context) {
        super(parent, R.layout.image_layout);
        this.context = context;
        imageUrl = (ImageView)$(R.id.iamge_url);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        // Options are rebuilt on every bind with placeholder default_z. Disk cache NONE plus
        // skipMemoryCache(true) means each bind fetches the image from its source again instead of
        // reusing a cached copy.
        options = new RequestOptions();
        options.placeholder(R.mipmap.default_z);
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context).load(data).apply(options).into(imageUrl);
    }
}
