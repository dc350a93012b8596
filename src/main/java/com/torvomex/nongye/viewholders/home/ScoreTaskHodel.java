/*
 * Fills one points-task row. It loads the task icon with Glide, without a placeholder, and sets
 * the task name, the button caption and the rule description.
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.ScoreTaskModel;

public class ScoreTaskHodel extends BaseViewHolder<ScoreTaskModel> {
    ImageView image =$(R.id.iv_reply);
    TextView title = $(R.id.title);
    TextView rule = $(R.id.rule);
    TextView go= $(R.id.tv_go);
    public ScoreTaskHodel(ViewGroup parent) {
        super(parent, R.layout.score_task_item);
    }

    @Override
    public void setData(ScoreTaskModel data) {
        super.setData(data);
        Glide.with(getContext()).load(data.getImage()).into(image);
        title.setText(data.getIr_name());
        // The button caption comes from each task's data rather than a fixed string.
        go.setText(data.getButton_title());
        rule.setText(data.getDescription());
    }
}
