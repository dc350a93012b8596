/*
 * Binds one followed user's article row: the description and creation time go into text views, and
 * the view count is hidden. The article's images are shown in one of two ways. A single image is
 * loaded into one rounded image view. Two or more images fill a three-column grid in a nested
 * list. Both image views are reset on every bind, so the image count of the current model alone
 * decides which view is visible.
 */
package com.torvomex.nongye.viewholders.mine;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.FollowUserArticleModel;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.viewholders.home.DynamicImageUrlViewHolder;

import java.util.ArrayList;

public class FollowUserArticleLsitHolder extends BaseViewHolder<FollowUserArticleModel> {
    ImageView icon = $(R.id.iv_image);
    TextView content = $(R.id.tv_content);
    TextView titleTime = $(R.id.tv_title_time);
    TextView viewNum = $(R.id.tv_view_number);
    EasyRecyclerView easyRecyclerView = $(R.id.easyrecyclerview);
    RecyclerArrayAdapter<String> adapter;
    private ArrayList<String> imglist;

    public FollowUserArticleLsitHolder(ViewGroup parent) {
        super(parent, R.layout.now_message_item_layout);

    }

    @Override
    public void setData(FollowUserArticleModel v) {
        content.setText(v.getDescription());
        titleTime.setText(v.getCreate_time());
        // INVISIBLE rather than GONE keeps the view count's space in the layout, so the other
        // views in the row do not shift.
        viewNum.setVisibility(View.INVISIBLE);

        // Both image views start hidden, so a null image list shows neither of them,
        // since recycled holders may still show a previous bind's images.
        icon.setVisibility(View.GONE);
        easyRecyclerView.setVisibility(View.GONE);
        if (v.getImages() != null) {
            // An empty list falls through both branches, so both image views stay hidden.
            if (v.getImages().size() == 1) {

                // The image's relative URL is prefixed with the image base URL, then drawn with
                // corner radius 10 and the default_x placeholder.
                Glide.with(getContext())
                        .load(Url.getImgBaseUrl() + v.getImages().get(0).getUrl())
                        .apply(GlideUtils.getInstance().applyCorner(10, R.mipmap.default_x))
                        .into(icon);
                easyRecyclerView.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            } else if (v.getImages().size() > 1) {
                icon.setVisibility(View.GONE);
                easyRecyclerView.setVisibility(View.VISIBLE);
                // With three columns, five images lay out as a row of three and a row of two.
                easyRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // A new, empty adapter is built on every multi-image bind, so the grid starts with
                // no images left over from a recycled row.
                easyRecyclerView.setAdapter(adapter = new RecyclerArrayAdapter<String>(getContext()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new DynamicImageUrlViewHolder(parent);
                    }


                });
                // The field is replaced on each bind, and every relative URL gets the same base
                // prefix as the single-image case.
                imglist = new ArrayList<>();
                for (int i = 0; i < v.getImages().size(); i++) {
                    imglist.add(Url.getImgBaseUrl() + v.getImages().get(i).getUrl());
                }
                adapter.addAll(imglist);


            }
        }
    }


}
