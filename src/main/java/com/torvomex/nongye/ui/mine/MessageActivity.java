/*
 * Shows a message screen with two swipeable pages under a sliding tab bar. onCreate sets the
 * layout, binds the views with Butter Knife and then calls initData, which sets the title, builds
 * the two fragments and hands them, together with the tab titles, to the SlidingTabLayout.
 * Selecting a tab moves the ViewPager to that page, and the back view finishes the activity.
 */
package com.torvomex.nongye.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的消息：文章消息、系统消息两页。
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * 标题与 ls_fragment_viewpager 按下标对应。
     */
    String[] title = {"文章消息", "系统消息"};
    private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must come after setContentView, because binding looks the ids up in the window's view
        // tree.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的消息");
        // Adds to the list without clearing it, so initData must run only once per activity. A
        // second call would add the pages twice, and the two titles would no longer match the
        // pages.
        ls_fragment_viewpager.add(new NowMessageFragment());
        ls_fragment_viewpager.add(new ServiceMessageFragment());
        // This overload builds the pager's adapter from the fragment list, pairing titles and
        // fragments by index. Page 0 is NowMessageFragment under 文章消息, and page 1 is
        // ServiceMessageFragment under 系统消息.
        slidingTablayout.setViewPager(viewpager, title, this, ls_fragment_viewpager);
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Only top_back is bound here, so every call closes the screen.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
