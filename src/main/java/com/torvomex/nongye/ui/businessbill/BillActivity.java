/*
 * Builds one BillFragment per entry of ls_type, keeps the segment tabs and the pager in step by
 * having each drive the other, and lets the user pick a start and an end date. Each pick updates
 * its label and posts a TimeEvent carrying both current dates, so an event can carry one date
 * while the other is still the empty string. The back, search and two date views all dispatch
 * through onViewClicked.
 */
package com.torvomex.nongye.ui.businessbill;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.TimeEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 企业账单：每个标签页是一个 BillFragment（key = order_status）；选定的起止日期以 TimeEvent 发给各页。
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab index = page index; the key of each page is its index (0 全部, 1 未支付, 2 已支付).
     */
    private String[] ls_type = {"全部", "未支付", "已支付"};
    /**
     * Filled once in initData in ls_type order; the adapter hands out these same instances instead
     * of creating pages on demand.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    /**
     * Both start empty and keep their last picked value; every TimeEvent sends the pair.
     */
    private String startTime = "", endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // Runs after ButterKnife.bind, so the tab layout and pager fields are already set.
        initData();
    }

    @Override
    protected void initData() {
        // The loop bound ties the page count to the tab titles, so adding a title adds a page.
        for (int i = 0; i < ls_type.length; i++) {
            ls_fragment_viewpager.add(BillFragment.newInstance(this, i));
        }
        tablayout.setTabData(ls_type);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; the page listener below moves the tab back when the
                // user swipes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes update the selected tab so the two stay matched.
                tablayout.setCurrentTab(position);
            }
        });
        // Uses the framework FragmentManager because the pages are android.app.Fragment, which the
        // v13 FragmentPagerAdapter expects.
        viewPager.setAdapter(new MyFragePagerAdapter(getFragmentManager()));
        // All pages stay alive, so each one receives every TimeEvent.
        viewPager.setOffscreenPageLimit(ls_type.length - 1);
    }

    /**
     * Serves the prebuilt fragments by position; the count follows the list, so it equals
     * ls_type.length.
     */
    class MyFragePagerAdapter extends FragmentPagerAdapter {
        public MyFragePagerAdapter(FragmentManager fm) {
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

    /**
     * 选择日期 (yyyy-MM-dd)，然后把起止日期发给各页。
     */
    private void pickDate(final boolean start) {
        // The dialog opens on today's date each time, not on the previously picked date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, so month + 1 gives 1 to 12; %02d pads month and
                // day, so month index 8 becomes 09.
                String date = String.format("%04d-%02d-%02d", year, month + 1, day);
                if (start) {
                    startTime = date;
                    tvStartTime.setText(date);
                } else {
                    endTime = date;
                    tvEndTime.setText(date);
                }
                // Posted after every single pick, not only once both dates are chosen.
                EventBus.getDefault().post(new TimeEvent(startTime, endTime));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick({R.id.top_back, R.id.iv_search, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        // Ids match the @OnClick list; an id outside it falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_search:
                openActivity(SearchBillActivity.class);
                break;
            case R.id.tv_start_time:
                pickDate(true);
                break;
            case R.id.tv_end_time:
                pickDate(false);
                break;
        }
    }
}
