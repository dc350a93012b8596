/*
 * Shows the "my transport" screen, with one page per entry in Constant.tab_titles, each a
 * TransportFragment, in a ViewPager under a MagicIndicator tab strip. initData fills the title
 * list and the fragment list in the same loop, so tab i and page i always match. The pager adapter
 * reads the fragment list and the navigator adapter reads the title list. ViewPagerHelper.bind
 * moves the strip's selection when the user swipes, and tapping a title moves the pager. onCreate
 * binds the views before initData runs, because initData uses them.
 */
package com.torvomex.nongye.ui.lnhy;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.utils.Constant;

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

/**
 * 我的货运
 */

public class MyTransportActivity extends BaseActivity {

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
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.ll_switch)
    LinearLayout ll_switch;

    /**
     * Filled once in initData and not rebuilt; the adapter hands out these same instances instead
     * of creating fragments on demand.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<Fragment>();
    private List<String> ls_type = new ArrayList<String>();
    private MyFrageStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transport);
        // Binding must come after setContentView, because it looks up views in the content just
        // set, and before initData, which reads the bound fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // The bottom bar is shown and the list view hidden, so only the pager area is in use on
        // this screen.
        llBottom.setVisibility(View.VISIBLE);
        easyrecycleview.setVisibility(View.GONE);

        rl_container.setVisibility(View.GONE);//隐藏多个tab时的显示效果
        ll_switch.setVisibility(View.GONE);

        tvTitle.setText("我的货运");

        // Both lists grow in lockstep. With three titles, ls_type holds titles 0 to 2 and the
        // fragments are built with indexes 0 to 2, so page 1 shows title 1.
        for (int i = 0; i < Constant.tab_titles.length; i++) {
            ls_type.add(Constant.tab_titles[i]);
            TransportFragment fragment = TransportFragment.newInstance(this,i);
            ls_fragment_viewpager.add(fragment);
        }
        // Both lists are complete before the adapter is attached, so the pager sees the full page
        // count as soon as it starts asking for pages.
        adapter = new MyFrageStatePagerAdapter(getFragmentManager());

        viewpager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);//带渐变的
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));//未选中颜色
                // The size is given in dip, so titles keep the same physical size across screen
                // densities.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));
                // index is final, so each title's listener keeps its own page number; tapping the
                // third title selects page 2.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {//指示器
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text instead of the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.red_f24230));
                return  linePagerIndicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, and each is inset by 15dp, converted to pixels for this
        // screen.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this,15));
        // The pager's scroll and selection events are forwarded to the indicator, so swiping moves
        // the underline; taps go the other way, through the title listeners above.
        ViewPagerHelper.bind(magicIndicator,viewpager);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * getItem returns pages from the prebuilt list by position. The pager asks only for positions
     * below getCount, so the index stays in range.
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
