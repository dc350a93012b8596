/*
 * Hosts four list fragments in a tabbed ViewPager, plus a title button that opens the release
 * screen for the selected tab. The "type2" extra (default 1) sets a mode that the fragments read
 * back through getType(), and the "type" extra picks the first tab. The button appears only in
 * mode 1 or an unknown mode. It checks the user's status, and for the last tab also
 * getCanReleaseCar(), before starting a screen for result. A MyReleaseActivityEvent carrying "1"
 * to "4" refreshes the matching fragment. The EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Serves the fixed, prebuilt list ls_fragment_viewpager instead of creating fragments per
     * page.
     */
    private MyFrageStatePagerAdapter adapter;
    private MyReleaseFragment myReleaseFragment;
    private MyBuyFragment myBuyFragment;
    private MyFindCarFragment myFindCarFragment;
    private MyFindGoodsFragment myFindGoodsFragment;
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    @BindView(R.id.title_text)
    TextView tv_title;
    /**
     * The fragments call getType() and branch on it, so it is set in initData before they are
     * created.
     */
    private int type;
    @BindView(R.id.title_right)
    Button   bt;
    /**
     * Starting tab; when the extra is missing it is -1, which ViewPager clamps to the first page.
     */
    private int intent_type=0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrelease);
        ButterKnife.bind(this);
        // Registered before initData, and kept until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        intent_type=getIntent().getIntExtra("type",-1);
        type=getIntent().getIntExtra("type2",1);
        if (type==1){
            tv_title.setText("我发布的");
            bt.setVisibility(View.VISIBLE);
        }else if (type==2){
            tv_title.setText("浏览足迹");
            bt.setVisibility(View.GONE);
        }else if (type==3){
            tv_title.setText("我的收藏");
            bt.setVisibility(View.GONE);
        }else {
            tv_title.setText("我发布的");
            bt.setVisibility(View.VISIBLE);
        }
        adapter = new MyFrageStatePagerAdapter(getFragmentManager());
        // Each fragment gets this activity as its context; they cast it back to call getType() and
        // use lifecycleSubject.
        myReleaseFragment = new MyReleaseFragment(this);
        myBuyFragment = new MyBuyFragment(this);
        myFindCarFragment = new MyFindCarFragment(this);
        myFindGoodsFragment=new MyFindGoodsFragment(this);
        ls_fragment_viewpager.add(myReleaseFragment);
        ls_fragment_viewpager.add(myBuyFragment);
        ls_fragment_viewpager.add(myFindCarFragment);
        ls_fragment_viewpager.add(myFindGoodsFragment);
        viewpager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive once created, so event-driven
        // refreshes reach fragments whose views exist.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(intent_type);
        // Tabs are created from the adapter, which has no page titles, so the text is set
        // afterwards; indices 0 to 3 exist because getCount() is 4.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).setText("供应单");
        // The TabLayout's first child is the strip that holds the tab views, so dividers are drawn
        // between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_graylight));
        tabLayout.getTabAt(1).setText("求购单");
        tabLayout.getTabAt(2).setText("货源");
        tabLayout.getTabAt(3).setText("车源");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(MyReleaseActivityEvent event) {
        // Only the strings "1" to "4" match, each refreshing the fragment at index type minus one;
        // anything else is ignored.
        switch (event.getType()){
            case "1":
                myReleaseFragment.getData(true);
                break;
            case "2":
                myBuyFragment.getData(true);
                break;
            case "3":
                myFindCarFragment.getData(true);
                break;
            case "4":
                myFindGoodsFragment.getData(true);
                break;
            default:break;
        }
    }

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

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The request code is the tab index plus one, e.g. tab 2 starts
                // ReleaseGoodsActivity with code 3.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        if(UserInfoUtils.getInstance().getStatus()>0){
                            Intent intent_supply = new Intent(this, ReleaseSupplyActivity.class);
                            startActivityForResult(intent_supply,1);
                        }else {
                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                        }
                        break;
                    case 1:
                        if(UserInfoUtils.getInstance().getStatus()>0){
                            Intent intent_buy = new Intent(this, ReleaseBuyActivity.class);
                            startActivityForResult(intent_buy,2);
                        }else {
                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                        }
                        break;
                    case 2:
                        if(UserInfoUtils.getInstance().getStatus()>0){
                            Intent intent_car = new Intent(this, ReleaseGoodsActivity.class);
                            startActivityForResult(intent_car,3);
                        }else {
                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                        }
                        break;
                    case 3:
                        if(UserInfoUtils.getInstance().getStatus()>0){
                            // The last tab also needs getCanReleaseCar() above zero; otherwise a
                            // different message is shown.
                            if(UserInfoUtils.getInstance().getCanReleaseCar()>0){
                                Intent intent_goods = new Intent(this, ReleaseCarActivity.class);
                                startActivityForResult(intent_goods,4);
                            }else {
                                ToastUtils.getInstance().toastShow("请先认证车辆或物流信息部");
                            }
                        }else {
                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                        }
                        break;
                    default:break;
                }
                break;
            default:break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
