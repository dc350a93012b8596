/*
 * Binds one review category's title and star bar and keeps every category's chosen rating in a
 * single map stored in Hawk under "choose_star", keyed by review_category_id. Each bind seeds the
 * map with the category's default or "5". Each rating change rereads the map, updates it and
 * writes it back, so the stored key holds one entry per bound category.
 */
package com.torvomex.nongye.viewholders.lnhy;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.lnhy.CommentStarModel;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ChooseStarViewHolder extends BaseViewHolder<CommentStarModel> {

    TextView tv_title;
    RatingBar ratingBar;
    private Map<String, String> star_map = new HashMap<String, String>();

    public ChooseStarViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_choose_star_item);
        tv_title = $(R.id.tv_title);
        ratingBar = $(R.id.rat_bar);
    }

    @Override
    public void setData(final CommentStarModel data) {
        // Rereading the stored map on every bind keeps entries written by other rows; a missing
        // key starts a fresh map.
        star_map = (Map<String, String>) Hawk.get("choose_star");
        if (star_map == null){
            star_map = new HashMap<>();
        }
        tv_title.setText(data.getTitle());
        // Clearing the listener first stops setRating below from firing a listener still bound to
        // the previous row's data when the holder is recycled.
        ratingBar.setOnRatingBarChangeListener(null);
        // A default of "3.5" shows 3.5 stars and stores "3.5" for the category.
        if (!TextUtils.isEmpty(data.getDefault_star())) {
            ratingBar.setRating(Float.parseFloat(data.getDefault_star()));
            star_map.put(data.getReview_category_id(), data.getDefault_star());
        } else {
            ratingBar.setNumStars(5);
            star_map.put(data.getReview_category_id(), "5");
        }
        Hawk.put("choose_star",star_map);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d("flag", "onRatingChanged000: " + ratingBar.getNumStars());
                Log.d("flag", "onRatingChanged111: " + data.getReview_category_id() + rating);
                star_map = (Map<String, String>) Hawk.get("choose_star");
                // Math.abs(rating)+"" yields strings such as "4.0" for a four-star choice.
                star_map.put(data.getReview_category_id(),Math.abs(rating)+"");
                Hawk.put("choose_star",star_map);
            }
        });

    }


}
