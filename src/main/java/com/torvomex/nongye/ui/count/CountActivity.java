/*
 * Presents three pages (CountFragment, SpotsFragment, MapCountFragment) in a ViewPager, and keeps
 * the current page in step with a SegmentTabLayout in both directions. onCreate stores the "type"
 * intent extra in a static field, and initData builds the pages and opens the page given by the
 * "position" extra. The first onResume of each instance reports one analytics event and one
 * ClickCountUtils click chosen by type, and clickReported stops later resumes from repeating it.
 * Every onResume and onPause also starts and ends MobclickAgent tracking of the "count" page.
 */
package com.torvomex.nongye.ui.count;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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

public class CountActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;

    //viewpage 的当前显示的item
    private int position;
    private MyFrageStatePagerAdapter adapter; //适配器

    /**
     * The fragment instances are created once in initData, and the adapter hands them out by
     * index.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>(); //viewpage
    /**
     * Tab titles: index i labels fragment i in ls_fragment_viewpager, so both lists must keep the
     * same order.
     */
    private String[] ls_type = {"情绪指数", "现货指数", "价格地图"};
    /**
     * Static, so all instances share it, and each onCreate overwrites it with that launch's extra;
     * onResume reads it to choose which click to report.
     */
    public static String type ;
    /** Set once the entry click of this launch has been reported. */
    private boolean clickReported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count);
        ButterKnife.bind(this);
        setStatusBarWhite();
        type = getIntent().getStringExtra("type");
        initData();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        ls_fragment_viewpager.add(new CountFragment());
        ls_fragment_viewpager.add(new SpotsFragment());
        ls_fragment_viewpager.add(new MapCountFragment());

        tablayout.setTabData(ls_type);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // From tab to page: selecting tab i shows page i.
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
                // From page to tab: swiping moves the highlighted tab, so together with
                // onTabSelect the two stay in sync.
                tablayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // There are three pages, so keeping two pages on each side of the current one keeps every
        // page's fragment attached, whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        // The starting page comes from the intent and is 0, the first tab, when the extra is
        // absent; the page change listener then moves the tab to match.
        position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position); //设置当前的标签
    }

    /**
     * fragment 适配器
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built for that index instead of creating a new
            // fragment.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("flag", "onResume: "+type);
        // Only the first onResume of this instance reports a click, because clickReported is set
        // after the first pass whether or not type matched. For example, if the launch type is
        // "home_spot", the first resume posts "home_number" and later resumes post nothing.
        if (clickReported){
            // The entry click of this launch was already reported.
        }else if ("home_count".equals(type)){
            MobclickAgent.onEvent(getApplicationContext(), "home_emotion_tap");
            ClickCountUtils.getInstance().postClick("home_emotion", this);
        }else if ("home_spot".equals(type)){
            MobclickAgent.onEvent(getApplicationContext(), "homt_number_tap");
            ClickCountUtils.getInstance().postClick("home_number", this);
        }else if ("home_map".equals(type)){
            MobclickAgent.onEvent(getApplicationContext(), "home_map_tap");
            ClickCountUtils.getInstance().postClick("home_map", this);
        }
        clickReported = true;
        //友盟---------------------
        MobclickAgent.onPageStart("count");
        // Tracking of the "count" page starts here and is ended in onPause.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        //友盟---------------------
        MobclickAgent.onPageEnd("count");
        // Ends the "count" page tracking started in onResume, so each resume is paired with a
        // pause.
        MobclickAgent.onPause(this);
    }
}
