/*
 * Shows the user's collected items as two swipeable pages under a tab strip. initData fills two
 * parallel lists, tab titles and fragments, in matching order, so index i of each belongs to the
 * same tab. The pager adapter reads the fragment list and the navigator adapter reads the title
 * list. ViewPagerHelper then links indicator and pager, so swiping moves the tab highlight and a
 * tapped title sets the pager's item. The back button finishes the activity.
 */
package com.torvomex.nongye.ui.mine;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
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

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles read by the navigator's getCount and getTitleView; the order must match
     * ls_fragment_viewpager.
     */
    private List<String> ls_type = new ArrayList<>();
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();

    private MyFrageStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set. It must also come before initData, which uses tvTitle, viewPager and
        // magicIndicator.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的收藏");
        ls_type.add("供应单");
        ls_type.add("求购单");
        // The first fragment added sits under the first title and the second under the second.
        // Reordering only one of the two lists pairs titles with the wrong pages.
        ls_fragment_viewpager.add(new MyCollectRightFragment(MyCollectActivity.this));
        ls_fragment_viewpager.add(new MyCollectFragment(MyCollectActivity.this));
        adapter = new MyFrageStatePagerAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A colour-transition title blends between its normal and selected colours as the
                // pager scrolls, so the approached tab fades from black toward red.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps the position it was built
                        // for; tapping the second title sets item 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red_f24230));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The title container is read after the navigator is attached. Dividers are drawn only
        // between titles, with 15 dp padding.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Linking last means the indicator follows a pager that already has its adapter and page
        // count.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * FragmentPagerAdapter keeps fragments it has added in the manager and asks getItem only for
     * positions it has not added yet. Here getItem hands back the instances built in initData
     * instead of new ones.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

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
}
