/*
 * Builds a five-page ViewPager of child fragments and a MagicIndicator tab strip whose titles come
 * from the titles array, then links the two so that swiping moves the tab line and tapping a title
 * turns the page. onCreateView binds the views first, then initView fills ls_fragment_viewpager,
 * installs MyFragePagerAdapter over the child fragment manager and sets up the navigator;
 * onDestroyView releases the bindings. titles and ls_fragment_viewpager are matched by index, so
 * both must stay five entries long and in the same order.
 */
package com.torvomex.nongye.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.businessfragments.Dynamic1Fragment;
import com.torvomex.nongye.ui.mine.businessfragments.Dynamic2Fragment;
import com.torvomex.nongye.ui.mine.businessfragments.Dynamic3Fragment;
import com.torvomex.nongye.ui.mine.businessfragments.Dynamic5Fragment;
import com.torvomex.nongye.ui.mine.businessfragments.ShakeGoodsFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈（MainActivity 第三个 tab）：关注、推荐、动态、视频、问答五页，上方 tab 条切换。
 * 页面用宿主 MainActivity 作 context 构造（各页用它取 lifecycleSubject）。
 */
public class BusinessFragment extends Fragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the binding made in onCreateView so onDestroyView can null the view fields again; each
     * new view creation replaces it.
     */
    Unbinder unbinder;
    /**
     * 标题与 ls_fragment_viewpager 按下标对应；Dynamic 页的 type_id 即请求的 mark。
     */
    private String[] titles = {"关注", "推荐", "动态", "视频", "问答"};
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        // Binding must come before initView, because initView dereferences viewpager and
        // magicIndicator, which stay null until bind runs.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Clearing matters because onCreateView runs again each time the view is recreated;
        // without it the list would grow to 10 entries while titles still has 5, and the pager
        // would offer pages with no tab.
        ls_fragment_viewpager.clear();
        // The string given to each Dynamic page is its position plus one (position 2 gets "3");
        // position 3 is ShakeGoodsFragment, which takes no string, so "4" is not passed here.
        ls_fragment_viewpager.add(new Dynamic1Fragment(getContext(), "1"));
        ls_fragment_viewpager.add(new Dynamic2Fragment(getContext(), "2"));
        ls_fragment_viewpager.add(new Dynamic3Fragment(getContext(), "3"));
        ls_fragment_viewpager.add(new ShakeGoodsFragment(getContext()));
        ls_fragment_viewpager.add(new Dynamic5Fragment(getContext(), "5"));
        // The adapter reads ls_fragment_viewpager, so it is installed only after the list holds
        // all five pages; the offscreen limit of 4 set next reaches from position 0 to 0+4 = 4,
        // the last index.
        viewpager.setAdapter(new MyFragePagerAdapter(getChildFragmentManager()));
        // 五页都保留，切换时不重建（各页只有带 context 的构造）
        viewpager.setOffscreenPageLimit(4);
        // 默认进入“推荐”
        viewpager.setCurrentItem(1);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip width instead of letting them
        // scroll, which suits a fixed set of five.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles while the pager count comes from the list; both
                // are 5, and a mismatch would leave tabs without pages or pages without tabs.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colours set below as the
                // pager scrolls, so the text changes gradually rather than switching at once.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_black));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                titleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title's text rather than the
                // whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red_f24230));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // which is what moves the line and recolours titles while swiping.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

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
}
