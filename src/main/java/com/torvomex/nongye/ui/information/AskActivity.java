/*
 * Shows a single NowTopicFragment in fl_container under a back button that closes the screen.
 * onCreate binds the views and sets the white status bar, then initData adds the fragment.
 */
package com.torvomex.nongye.ui.information;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

/**
 * 问答：承载“现在来聊”（NowTopicFragment，当前话题、投票和评论）
 */
public class AskActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // When the activity is recreated, super.onCreate has already restored the fragment into
        // fl_container, so adding another would stack a second copy over it.
        if (getFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        getFragmentManager().beginTransaction()
                .add(R.id.fl_container, new NowTopicFragment(this))
                .commit();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
