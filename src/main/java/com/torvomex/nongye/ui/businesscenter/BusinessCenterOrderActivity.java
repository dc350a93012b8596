/*
 * Shows two tabs over a ViewPager holding two fragments, EpPurchaseAndSaleFragment and then
 * EpTransFragment. initData keeps the tab bar and the pager in step both ways: choosing a tab
 * moves the pager, and swiping the pager selects the matching tab. The pager adapter serves
 * fragments straight from ls_fragment_viewpager, so the list is filled before the adapter is set.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
 * 企业订单中心：采购销售订单和运输订单两个标签页。
 */
public class BusinessCenterOrderActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Same length and order as the fragments added in initData (tab index = page index).
     */
    private String[] ls_type = {"采购销售", "物流运输"};
    /**
     * Filled once in initData. The adapter returns these same instances instead of creating new
     * ones.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center_order);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        ls_fragment_viewpager.add(new EpPurchaseAndSaleFragment());
        ls_fragment_viewpager.add(new EpTransFragment());
        // Titles are taken in array order, so tab i maps to page i.
        tablayout.setTabData(ls_type);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager's listener below then calls setCurrentTab with the same position.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }
        });
        viewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        // With two pages and a limit of 1, the page not on screen is kept alive beside the visible
        // one.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * An inner class, so it reads the outer activity's fragment list.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Has no bounds check: the pager only asks for positions below getCount, which is 2
            // here.
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
