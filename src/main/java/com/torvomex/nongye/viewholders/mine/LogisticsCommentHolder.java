/*
 * Binds one logistics review row: nickname, date, a circular avatar, a star count and the review
 * text. Below these is an optional image grid. The grid's non-scrolling three-column layout is set
 * once per holder. Each bind then builds a fresh adapter from the comma-separated image path.
 * Tapping an image opens the full-screen browser at that image's position in the same list.
 */
package com.torvomex.nongye.viewholders.mine;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.logistics.PraiseCommentModel;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;

public class LogisticsCommentHolder extends BaseViewHolder<PraiseCommentModel> {
    ImageView icon = $(R.id.item_icon);
    TextView date = $(R.id.tv_date);
    TextView company = $(R.id.tv_company);
    RatingBar ratbar = $(R.id.rat_bar);
    TextView des = $(R.id.tv_des);
    TextView number = $(R.id.tv_sign_tip);
    EasyRecyclerView easyRecyclerView = $(R.id.easyrecycleview);
    RecyclerArrayAdapter<String> adapter;

    public LogisticsCommentHolder(ViewGroup parent) {
        super(parent, R.layout.item_logistics_comment_item);

        // Vertical scrolling is turned off so the nested grid does not scroll on its own inside
        // the outer list.
        easyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void setData(PraiseCommentModel data) {
        // This list is local to the bind and captured by the click listener, so the browser always
        // opens with this review's images.
        ArrayList<String> imgList = new ArrayList<>();

        company.setText(data.getNickname());
        date.setText(data.getCreate_time());
        Glide.with(getContext())
                .load(data.getProfile_photos())
                .apply(GlideUtils.getInstance().applyCircle())
                .into(icon);
        // setNumStars sets how many stars the bar draws, taking the model's star value as that
        // count.
        ratbar.setNumStars(data.getStar());
        des.setText(data.getContent());

        String imagePath = data.getImage_path();
        if (!TextUtils.isEmpty(imagePath)) {
            easyRecyclerView.setVisibility(View.VISIBLE);
            easyRecyclerView.setAdapter(adapter = new RecyclerArrayAdapter<String>(getContext()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ImageUrlViewHolder(parent, getContext());
                }
            });
            // The clicked position indexes imgList, which holds the same entries in the same order
            // as the adapter.
            adapter.setOnItemClickListener(position -> MNImageBrowser.showImageBrowser(getContext(),
                    easyRecyclerView, position, imgList));

            adapter.clear();
            imgList.clear();

            // "a.jpg,b.jpg" splits into two entries. "a.jpg," yields only "a.jpg", because split
            // drops trailing empty strings. A path with no comma becomes a single entry.
            if (imagePath.contains(",")) {
                String[] split = imagePath.split(",");
                for (int i = 0; i < split.length; i++) {
                    imgList.add(split[i]);
                }
            } else {
                imgList.add(imagePath);
            }

            adapter.addAll(imgList);
        } else {
            // A null or empty image path hides the grid, so a recycled row keeps no images from an
            // earlier review.
            easyRecyclerView.setVisibility(View.GONE);
        }
    }
}
