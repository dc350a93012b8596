/*
 * Hosts three fragments in a ViewPager paired with a TabLayout of custom tab views, and picks the
 * starting tab and title from the type intent extra. Selecting a tab moves the pager and updates
 * the tab views' selected state, the title, and the visibility of the search button. Each fragment
 * is built with this activity as its context. The order of ls_fragment gives pager positions 0 to
 * 2, which must match the tab order, the map_view keys and the type values.
 */
package com.torvomex.nongye.ui.home.information;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.ui.home.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationActivity extends BaseActivity {


    @BindView(R.id.title_right)
    LinearLayout ln_right;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.home_tabLayout)
    TabLayout homeTabLayout;
    @BindView(R.id.title_text)
    TextView tv_title;
    private InformationFragment informationFragment;
    private VIPFragment vipFragment;
    private BookStoreFragment bookStoreFragment;
    /**
     * Public so the pager adapter can read it; its order defines each fragment's page position.
     */
    public List<Fragment> ls_fragment = new ArrayList<>();
    /**
     * Keys 0 to 2 equal the tab positions, and the selection loop depends on these keys having no
     * gaps.
     */
    private Map<Integer, ViewHolder> map_view;
    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
      // type selects the starting tab: 0, 1 or 2, with 0 used when the extra is absent.
      type=getIntent().getIntExtra("type",0);
        informationFragment = new InformationFragment(this);
        vipFragment = new VIPFragment(this);
        bookStoreFragment = new BookStoreFragment(this);
        ls_fragment.add(informationFragment);
        ls_fragment.add(vipFragment);
        ls_fragment.add(bookStoreFragment);
        homeViewpager.setAdapter(new MyFrageStatePagerAdapter(getFragmentManager()));
        // A limit of 3 covers the two pages beside the current one, so none of the three fragments
        // is torn down while paging.
        homeViewpager.setOffscreenPageLimit(3);

        View tabView1 = LayoutInflater.from(this).inflate(R.layout.information_action_1, null);
        View tabView2 = LayoutInflater.from(this).inflate(R.layout.information_action_2, null);
        View tabView3 = LayoutInflater.from(this).inflate(R.layout.information_action_3, null);
        map_view = new ArrayMap<>();
        map_view.put(0, new ViewHolder(tabView1));
        map_view.put(1, new ViewHolder(tabView2));
        map_view.put(2, new ViewHolder(tabView3));
        // Tabs are added before the listener is registered, so the initial selection does not run
        // onTabSelected. That is why each case sets the title itself, and no tab view gets
        // setSelected(true) until a tab is tapped. A type outside 0 to 2 adds no tabs.
        switch (type){
            case 0:
                tv_title.setText("资讯");
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView1), true);
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView2), false);
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView3), false);
                break;
            case 1:
                tv_title.setText("会员专区");
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView1), false);
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView2), true);
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView3), false);
                break;
            case 2:
                tv_title.setText("图数馆");
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView1), false);
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView2), false);
                homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(tabView3), true);
                break;
        }
        // Passing false jumps straight to the starting page without the scroll animation.
        homeViewpager.setCurrentItem(type, false);
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                homeViewpager.setCurrentItem(tab.getPosition(), false);
                // Marks only the tapped tab's text and image as selected and clears the other two.
                for (int i = 0; i < map_view.keySet().size(); i++) {
                    map_view.get(i).setSelected(i == tab.getPosition());
                }
                switch (tab.getPosition()){
                    case 0:
                        tv_title.setText("资讯");
                        // The search button on the right is shown only on tab 0 and hidden on the
                        // other two.
                        ln_right.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tv_title.setText("会员专区");
                        ln_right.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_title.setText("图数馆");
                        ln_right.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The search screen is opened with type 6.
                Intent intent_search = new Intent(this, SearchActivity.class);
                intent_search.putExtra("type",6);
                startActivity(intent_search);
                break;
        }
    }
    /**
     * Holds a custom tab view's text and image so both can switch selected state together.
     */
    class ViewHolder {
        TextView tv;
        ImageView img;
        View parent;


        public ViewHolder(View parent) {
            tv = (TextView) parent.findViewById(R.id.home_action_item_tv);
            img = (ImageView) parent.findViewById(R.id.home_action_item_img);
            this.parent = parent;
        }

        public void setSelected(boolean is) {
            tv.setSelected(is);
            img.setSelected(is);
        }
    }
    /**
     * Returns the ready-made instances from ls_fragment instead of creating fragments, so the
     * pager shows the same objects initData built.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ls_fragment.get(position);
        }
        @Override
        public int getCount() {
            return ls_fragment.size();
        }
    }


}
