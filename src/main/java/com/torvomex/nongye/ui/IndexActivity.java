/*
 * Main screen with two pages, a home fragment and a person fragment, shown in a ViewPager and
 * switched through a TabLayout whose tabs use custom inflated views. On launch, a "type" extra
 * from 1 to 5 first opens a matching detail screen and forwards the "id" extra to it; the pager
 * and tabs are still built underneath. When a user id is stored, the push alias is set to it. The
 * add button opens a popup menu, and back presses either close that menu or need a confirming
 * second press before all tracked activities are removed.
 */
package com.torvomex.nongye.ui;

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
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.ActivityManager;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.ui.home.HomeFragment;
import com.torvomex.nongye.ui.home.PersonFragment;
import com.torvomex.nongye.ui.home.find.FindBuyDetailActivity;
import com.torvomex.nongye.ui.home.find.FindSupplyDetailActivity;
import com.torvomex.nongye.ui.home.information.InformationDetailActivity;
import com.torvomex.nongye.ui.home.source.CarDetailActivity;
import com.torvomex.nongye.ui.home.source.GoodsDetailActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.widget.PopupMenuUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexActivity extends BaseActivity {

    @BindView(R.id.home_tabLayout)
    TabLayout homeTabLayout;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.index_add)
    RelativeLayout indexAdd;
    /**
     * Maps tab position (0 and 1) to the holder of that tab's custom view; the selection loop
     * looks entries up by index from 0 to size minus one, so keys must stay contiguous from 0.
     */
    private Map<Integer, ViewHolder> map_view;
    private HomeFragment homeFragment;
    private PersonFragment personFragment;

    /**
     * Order defines page positions (0 home, 1 person) and must match the tab order and the
     * map_view keys; the adapter reads this list directly.
     */
    public List<Fragment> ls_fragment = new ArrayList();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Runs after ButterKnife.bind because initData uses the bound pager, tab layout and
        // button.
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Default 0 matches no case, so a normal launch opens no detail screen; e.g. type 3 starts
        // GoodsDetailActivity with the incoming "id". Cases 1 to 4 also pass type 0 on, and case 5
        // passes only the id.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                Intent findSupplyIntent = new Intent(this, FindSupplyDetailActivity.class);
                findSupplyIntent.putExtra("id", getIntent().getStringExtra("id"));
                findSupplyIntent.putExtra("type", 0);
                startActivity(findSupplyIntent);
                break;
            case 2:
                Intent findBuyIntent = new Intent(this, FindBuyDetailActivity.class);
                findBuyIntent.putExtra("id", getIntent().getStringExtra("id"));
                findBuyIntent.putExtra("type", 0);
                startActivity(findBuyIntent);
                break;
            case 3:
                Intent goodIntent = new Intent(this, GoodsDetailActivity.class);
                goodIntent.putExtra("id", getIntent().getStringExtra("id"));
                goodIntent.putExtra("type", 0);
                startActivity(goodIntent);
                break;
            case 4:
                Intent carIntent = new Intent(this, CarDetailActivity.class);
                carIntent.putExtra("id", getIntent().getStringExtra("id"));
                carIntent.putExtra("type", 0);
                startActivity(carIntent);
                break;
            case 5:
                Intent informationIntent = new Intent(this, InformationDetailActivity.class);
                informationIntent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(informationIntent);
                break;
        }
        // Both fragments are created here with a reference to this activity and kept in fields and
        // in ls_fragment.
        homeFragment = new HomeFragment(this);
        personFragment = new PersonFragment(this);
        ls_fragment.add(homeFragment);
        ls_fragment.add(personFragment);
        homeViewpager.setAdapter(new MyFrageStatePagerAdapter(getFragmentManager()));
        homeViewpager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown.
        homeViewpager.setOffscreenPageLimit(2);

        View t1 = LayoutInflater.from(this).inflate(R.layout.home_action_1, null);
        View t2 = LayoutInflater.from(this).inflate(R.layout.home_action_2, null);
        map_view = new ArrayMap<>();
        map_view.put(0, new ViewHolder(t1));
        map_view.put(1, new ViewHolder(t2));
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(t1));
        homeTabLayout.addTab(homeTabLayout.newTab().setCustomView(t2));
        // Selecting a tab jumps the pager to the same position without a smooth scroll, then marks
        // only that tab's text view as selected and clears the other.
        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                homeViewpager.setCurrentItem(tab.getPosition(), false);
                for (int i = 0; i < map_view.keySet().size(); i++) {
                    map_view.get(i).tv.setSelected(i == tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The alias is only registered for a logged-in user; with no stored user id, no alias call
        // is made.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            JPushAlias();
        }
    }

    private void JPushAlias() {
        // The stored user id becomes the push alias for this device, and 1 is passed as the
        // request sequence number.
        JPushInterface.setAlias(this, 1, UserInfoUtils.getInstance().getUserId());
    }

    /**
     * Keeps the text view inside a tab's custom layout so its selected state can be toggled
     * without looking it up again.
     */
    class ViewHolder {
        TextView tv;
        View parent;

        public ViewHolder(View parent) {
            tv = (TextView) parent.findViewById(R.id.home_action_item_tv);
            this.parent = parent;
        }
    }

    /**
     * Serves pages straight from ls_fragment, so the page count and positions follow that list.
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

    @OnClick(R.id.index_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_add:
                // The popup is anchored to the add button, then the window's full-screen flag is
                // turned on.
                PopupMenuUtil.getInstance()._show(this, indexAdd);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // OR-ing the flag keeps every other window flag that is already set.
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(lp);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the popup is showing, back runs the popup's own click action instead of leaving
        // the screen.
        if (PopupMenuUtil.getInstance()._isShowing()) {
            PopupMenuUtil.getInstance()._rlClickAction();
        } else {
            // isFastDoubleClick(2000) decides whether this press confirms the exit. If so, every
            // activity tracked by ActivityManager is removed; otherwise a toast asks the user to
            // press once more to exit.
            if (GetTime.getInstance().isFastDoubleClick(2000)) {
                ActivityManager.getInstance().removeAllActivity();
            } else {
                ToastUtils.getInstance().toastShow("再按一次退出程序");
            }
        }
    }
}
