/*
 * Shows the user's follows in two pages, followed people and followed articles, with a tab strip
 * above them. initData builds a two-title navigator whose title views move the pager when tapped,
 * binds the navigator to the pager so swipes update the highlighted title, then fills the fragment
 * list and sets the pager adapter. Title index and fragment index line up, so the strings added to
 * ls_type and the fragments added to ls_fragment_viewpager must stay in the same order.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Context;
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

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.ui.mine.follow.FollowArticleFragment;
import com.torvomex.nongye.ui.mine.follow.FollowPersonFragment;
import com.torvomex.nongye.widget.CustomerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * @field 我的关注
 */
public class MyFollowActivity extends BaseActivity {
    @BindView(R.id.top_back)
    RelativeLayout  topBack;
    @BindView(R.id.viewpager)
    ViewPager       viewPager;
    /**
     * Owns the page fragments; the pager adapter returns these instances by position.
     */
    private List<Fragment>              ls_fragment_viewpager = new ArrayList<>();
    private MyFrageStatePagerAdapter    adapter;
    @BindView(R.id.magicIndicator)
    MagicIndicator                      magicIndicator;
    private CommonNavigatorAdapter      adapter_type;
    /**
     * Tab titles by index, matching the fragment order.
     */
    private List<String>                ls_type               = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        setStatusBarWhite();
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        ls_type.add("关注的人");
        ls_type.add("关注的文章");
        // Builds the tab strip from ls_type, so titles must be added before the adapter is set.
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        adapter_type = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs rather than failing.
                return ls_type == null ? 0 : ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches from the normal text color to white when selected, drawn
                // over the fill of the indicator.
                CustomerIndicator simplePagerTitleView = new CustomerIndicator(context);
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // The final index captured here is the page that the title opens.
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
                // The indicator wraps the selected title in the red fill color.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.red_f24230));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter_type);
        magicIndicator.setNavigator(commonNavigator);
        // Links the tab strip to the pager so swiping between pages also moves the selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Two fragments for two titles: index 0 is people, index 1 is articles.
        ls_fragment_viewpager.add(new FollowPersonFragment());
        ls_fragment_viewpager.add(new FollowArticleFragment());

        // The adapter is set only after the fragment list is filled, because it reads the list's
        // size and contents.
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * The back control closes the screen.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment for the position instead of creating a new one.
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }
}
