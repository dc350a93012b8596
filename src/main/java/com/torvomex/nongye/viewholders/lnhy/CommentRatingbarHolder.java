/*
 * Shows one read-only star rating with its title from a comment detail's star list.
 */
package com.torvomex.nongye.viewholders.lnhy;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.lnhy.CommentDetailModel;

public class CommentRatingbarHolder extends BaseViewHolder<CommentDetailModel.StartListBean> {

    TextView tv_title;
    RatingBar rat_bar;
    public CommentRatingbarHolder(ViewGroup parent) {
        super(parent, R.layout.comment_ratbar_item);
        tv_title = $(R.id.tv_title);
        rat_bar = $(R.id.rat_bar);
    }

    @Override
    public void setData(CommentDetailModel.StartListBean data) {
        tv_title.setText(data.getTitle());
        rat_bar.setIsIndicator(true);
        // The star string must parse as a float, e.g. "4" gives four stars; null or non-numeric
        // text throws from parseFloat.
        rat_bar.setRating(Float.parseFloat(data.getStar()));
    }

}
