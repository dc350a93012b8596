/*
 * Shows a two-page screen with one fragment for supply and one for demand in a ViewPager, kept in
 * step with a segmented tab bar. A tab tap moves the pager, and a swipe highlights the matching
 * tab. The back control closes the screen. On resume the screen reports an entry click once per
 * instance and starts the analytics session, which onPause ends.
 */
package com.torvomex.nongye.ui.supply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.utils.ClickCountUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewSupplyAndDemanActivity extends BaseActivity {
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    /**
     * Tab labels, used both by the segmented bar and as page titles; their order must match the
     * fragment list.
     */
    private String[] ls_type = {"      供应      ", "      求购      "};
    /**
     * Page shown first; 0 selects the first fragment in the list.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the bound views could not be found.
        setContentView(R.layout.activity_new_supply_and_deman);
        setStatusBarWhite();
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Supply is added before demand, so page 0 is supply and page 1 is demand, matching the
        // label order.
        ls_fragment_viewpager.add(new NewSupplyFragment());
        ls_fragment_viewpager.add(new NewDeamenFragment());
        tablayout.setTabData(ls_type);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tapped tab selects the page with the same position.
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
                // A swipe updates the tab highlight so the bar follows the pager.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getIntent().getIntExtra("index",0);
        viewPager.setCurrentItem(index);
        // The adapter is built on the fragment list filled above, so the list must be complete
        // before this call.
        viewPager.setAdapter(new NewSupplyAndDemanActivity.MyPagerAdapter(getSupportFragmentManager()));
    }

    @OnClick({R.id.top_back})
    public void onViewClicked() {
        // Closes the screen; no result is returned.
        finish();
    }

    /**
     * Serves pages straight from the activity's fragment list and labels by index, so both must
     * have the same length; here 2.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 1 gives the second label, the one for the demand page.
            return ls_type[position];
        }

        @Override
        public Fragment getItem(int position) {
            return ls_fragment_viewpager.get(position);
        }
    }
    /** Set once the entry click of this launch has been reported. */
    private boolean clickReported;

    @Override
    protected void onResume() {
        super.onResume();
        // The entry is logged once per launch, both to the analytics service and as a
        // "home_supply" click; returning to the screen does not log it again.
        if (!clickReported) {
            MobclickAgent.onEvent(getApplicationContext(),"tap_supply");
            ClickCountUtils.getInstance().postClick("home_supply",this);
            clickReported = true;
        }
        // Paired with onPause below so the analytics service can track time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
