/*
 * Fills a news list row with the thumbnail, title, view count and add time from a NewsModel. It
 * keeps no state beyond the four view references, which are looked up once in the constructor.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.NewsModel;

public class NewsHolder extends BaseViewHolder<NewsModel> {
    private ImageView img;
    private TextView tv_title;
    private TextView tv_lll;
    private TextView tv_time;

    public NewsHolder(ViewGroup parent) {
        super(parent, R.layout.item_news);
        img = $(R.id.item_img);
        tv_title = $(R.id.item_title);
        tv_lll = $(R.id.item_lll);
        tv_time = $(R.id.item_time);
    }

    @Override
    public void setData(NewsModel data) {
        Glide.with(getContext())
                .load(data.getLitpic())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(img);
        tv_title.setText(data.getTitle());
        // The click count is concatenated after a fixed label, so any value type becomes text; a
        // null count would show as the word null.
        tv_lll.setText("浏览量："+data.getClick());
        tv_time.setText(data.getAdd_time());
    }
}
