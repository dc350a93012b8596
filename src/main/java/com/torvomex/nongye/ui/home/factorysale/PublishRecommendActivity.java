/*
 * Shows two swipeable recommendation pages under a tab strip. initData fills two lists that are
 * matched by index, one fragment and one tab title per page. It hands the fragment list to a
 * FragmentStatePagerAdapter on the ViewPager and the title list to a MagicIndicator
 * CommonNavigator. ViewPagerHelper.bind then keeps the tab strip and the pager in step in both
 * directions: swiping moves the indicator, and tapping a tab sets the pager's current page. The
 * back bar closes the activity.
 */
package com.torvomex.nongye.ui.home.factorysale;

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

public class PublishRecommendActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Page i is shown with title i, so these two lists must always grow together. The pager
     * adapter counts fragments and the navigator adapter counts titles, so a length mismatch would
     * give a tab without a page or a page without a tab.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private List<String> ls_type = new ArrayList<>();
    private MyFrageStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before ButterKnife.bind, because binding looks the views up in
        // the content that was just set. initData runs last because it reads the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_recommend);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的推荐");
        viewTopline.setVisibility(View.VISIBLE);
        // Two separate instances of the same fragment class back the two tabs, and neither is
        // given arguments here.
        ls_fragment_viewpager.add(new PubRecommendFragment());
        ls_fragment_viewpager.add(new PubRecommendFragment());
        ls_type.add("同类品推荐");
        ls_type.add("相似品推荐");

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive. Switching tabs therefore never
        // makes the state adapter destroy and later restore the other page.
        viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls, so the text colour changes gradually during a swipe.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In wrap-content mode the line follows the width of the selected title's text.
                // The accelerate and decelerate interpolators move the line's two ends at
                // different rates during a swipe, so the line stretches and then shrinks.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#f24230"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The navigator builds its title container only when it is attached to the indicator, so
        // the container is not available before this point.
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Wires pager scroll and selection callbacks into the indicator. Without this call the tab
        // strip would not track swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * getItem returns the fragments that were built in initData rather than creating new ones, and
     * the page count comes from that same list.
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

    /**
     * The back bar simply finishes the activity.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
