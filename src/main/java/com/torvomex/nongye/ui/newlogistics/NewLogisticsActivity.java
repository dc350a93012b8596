/*
 * Two-tab logistics screen. onCreate looks up the title and tab views and sends taps on back and
 * both tabs to onViewClicked, and initData opens tab 0. showTab does all switching in one fragment
 * transaction. It marks the chosen tab selected and hides every fragment that exists. The first
 * time a tab is needed, it adds that fragment to fl_content under its tag, then shows it.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

/**
 * 物流：物流服务 / 我的货源 两个页签
 */
public class NewLogisticsActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvTabServices;
    TextView tvTabFindCar;

    /**
     * Cached fragment instances; each stays null until its tab is first opened or the fragment is
     * found by tag in the fragment manager.
     */
    private Fragment servicesFragment, findCarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_logistics);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTabServices = (TextView) findViewById(R.id.tv_tab_services);
        tvTabFindCar = (TextView) findViewById(R.id.tv_tab_find_car);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.top_back).setOnClickListener(listener);
        findViewById(R.id.tv_tab_services).setOnClickListener(listener);
        findViewById(R.id.tv_tab_find_car).setOnClickListener(listener);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("物流");
        showTab(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_tab_services:
                showTab(0);
                break;
            case R.id.tv_tab_find_car:
                showTab(1);
                break;
        }
    }

    /**
     * 0 物流服务，1 我的货源；页签第一次打开时才创建
     */
    private void showTab(int index) {
        tvTabServices.setSelected(index == 0);
        tvTabFindCar.setSelected(index == 1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag lookup picks up fragments the fragment manager already holds, such as ones
        // restored after the activity is recreated. They are reused instead of being added a
        // second time.
        if (servicesFragment == null) servicesFragment = getSupportFragmentManager().findFragmentByTag("services");
        if (findCarFragment == null) findCarFragment = getSupportFragmentManager().findFragmentByTag("find_car");
        // Hiding both first leaves only the chosen fragment visible. For example, the first
        // showTab(1) hides the services fragment, then creates, adds and shows the find-car
        // fragment.
        if (servicesFragment != null) ft.hide(servicesFragment);
        if (findCarFragment != null) ft.hide(findCarFragment);
        if (index == 0) {
            if (servicesFragment == null) {
                servicesFragment = new LogisticsServicesFragment();
                ft.add(R.id.fl_content, servicesFragment, "services");
            }
            ft.show(servicesFragment);
        } else {
            if (findCarFragment == null) {
                findCarFragment = new LogisticsFindCarFragment();
                ft.add(R.id.fl_content, findCarFragment, "find_car");
            }
            ft.show(findCarFragment);
        }
        ft.commit();
    }
}
