/*
 * Hall screen with three pages, each an LnhyFragment built from its position, and three tab labels
 * kept in step with the pager. A tab click moves the pager, and the pager's page change marks the
 * matching tab, so both routes end in selectTab.
 */
package com.torvomex.nongye.ui.lnhy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

/**
 * 货源大厅：找车中 / 已派车 / 已完成 三个页签，每页一个 LnhyFragment
 */
public class LnhyActivity extends BaseActivity {
    TextView tvTitle;
    ViewPager viewpager;
    TextView tvTab1;
    TextView tvTab2;
    TextView tvTab3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lnhy);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvTab1 = (TextView) findViewById(R.id.tv_tab1);
        tvTab2 = (TextView) findViewById(R.id.tv_tab2);
        tvTab3 = (TextView) findViewById(R.id.tv_tab3);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.top_back).setOnClickListener(listener);
        findViewById(R.id.tv_tab1).setOnClickListener(listener);
        findViewById(R.id.tv_tab2).setOnClickListener(listener);
        findViewById(R.id.tv_tab3).setOnClickListener(listener);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("货源大厅");
        // With three pages, keeping two pages on each side of the current one keeps every fragment
        // alive while swiping.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position, 0 to 2, is the fragment's only argument and matches the tab of the
                // same index.
                return LnhyFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // Must match the number of tabs handled in selectTab and onViewClicked.
                return 3;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page change listener does not report the initial page, so the first tab is marked
        // here by hand.
        selectTab(0);
    }

    /**
     * Exactly one label is selected for positions 0 to 2; any other position clears all three.
     */
    private void selectTab(int position) {
        tvTab1.setSelected(position == 0);
        tvTab2.setSelected(position == 1);
        tvTab3.setSelected(position == 2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_tab1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_tab3:
                viewpager.setCurrentItem(2);
                break;
        }
    }
}
