/*
 * Shows the report history screen as two swipeable tabs, each a ReportRecordFragment, with a line
 * indicator above the pager. onCreate sets the layout and binds views with ButterKnife before it
 * runs initData, because initData needs the bound title, pager and indicator. initData builds the
 * label list and one fragment per label. The pager adapter and the navigator adapter both read
 * those lists, so their counts match. Tapping a title or swiping the pager moves both together
 * through ViewPagerHelper.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ReportRecordActivity extends BaseActivity {
    /**
     * Serves the prebuilt fragments from ls_fragment_viewpager rather than creating new ones.
     */
    private MyFrageStatePagerAdapter adapter;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index i holds the fragment for the tab label at index i of ls_type.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private List<String> ls_type = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_record);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("举报进度");
        ls_type.add("投诉");
        ls_type.add("被投诉");
        for (int i = 0; i < ls_type.size(); i++) {
            // Fragment keys are 1-based strings: tab 0 gets "1" and tab 1 gets "2". Each fragment
            // sends its key as the request type.
            ls_fragment_viewpager.add(new ReportRecordFragment(i + 1 + ""));
        }
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The offscreen limit equals the tab count. With two tabs that is 2, so both fragments
        // stay alive while switching.
        viewpager.setOffscreenPageLimit(ls_type.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends from the normal color to the selected color as
                // the pager scrolls toward its index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so each title jumps straight to its
                        // own page.
                        viewpager.setCurrentItem(index);
                    }

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // These two interpolators shape how the line's start and end move while it slides
                // between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#f24230"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Asks for dividers only between titles, padded 15dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));

        // Forwards the pager's scroll and selection events to the indicator, which already has its
        // navigator set.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        // Closes the screen. The binding class routes taps on the back layout here.
        finish();
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);


        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, so each position always keeps the same fragment and its
            // key.
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }
}
