/*
 * Hosts two pages, branch companies and staff, in a ViewPager driven by a two-segment tab bar. Tab
 * taps move the pager, and page changes move the tab highlight. The page listener also records
 * selectPosition, which the add button reads to open the add screen for the visible page. The
 * fragments are built once in initData and handed out by index by the inner adapter, so the tab
 * labels and the fragment list must stay in the same order.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析=========>权限管理
 */

public class AuthManagerActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.rl_calendar)
    RelativeLayout rlCalendar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Label order must match the fragment order in initData: index 0 is the branch page and index
     * 1 is the staff page.
     */
    private String[] ls_type = {"分公司管理", "  员工管理  "};
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private MyFrageStatePagerAdapter adapter;
    /**
     * Updated only by onPageSelected; starts at 0 to match the first page shown.
     */
    int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_manager);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tablayout.setTabData(ls_type);
        ls_fragment_viewpager.add(new BranchCompanyFragment());
        ls_fragment_viewpager.add(new StaffFragment());
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager leads to onPageSelected, which updates selectPosition, so tab
                // taps and swipes share the same state.
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Opens on the first page, matching selectPosition's initial 0.
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns fragments from ls_fragment_viewpager rather than creating them in getItem, so
     * getCount and getItem both rely on that list being filled before setAdapter.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }


    @OnClick({R.id.top_back, R.id.rl_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_calendar:
                // Page 0 opens the branch-company add screen; any other page opens the staff add
                // screen.
                if (selectPosition == 0) {
                    openActivity(AddBranchCompanyActivity.class);
                } else {
                    openActivity(AddStaffActivity.class);
                }
                break;
        }
    }
}
