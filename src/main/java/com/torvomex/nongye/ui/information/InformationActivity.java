/*
 * Builds the information centre pager. Two fixed tabs are queued first, then a category request
 * (type 2) appends one InfoOneFragment per category. Only after that answer, or its failure, does
 * initPager hand the titles and fragments to the tab strip and the ViewPager. ls_type and
 * ls_fragment_viewpager are parallel lists, where index i is both tab i and page i. The adapter
 * reads the fragment list directly, so both lists must be complete before initPager runs.
 */
package com.torvomex.nongye.ui.information;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.infomation.InfoCateTitleModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 资讯中心：快讯、资讯（标签文章），其后每个资讯分类一页。extra "page" 为起始页（0 快讯，1 资讯，2 起为分类）。
 */
public class InformationActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;

    /**
     * Page fragments in tab order; the adapter returns these exact instances by position.
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    /**
     * Tab titles, kept the same length and order as ls_fragment_viewpager.
     */
    private List<String> ls_type = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_center);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * 先取资讯分类（infoCateTitle type 2），取到或失败后再建页
     */
    @Override
    protected void initData() {
        ls_type.add("快讯");
        ls_fragment_viewpager.add(new InfoThreeFragment(this));
        ls_type.add("资讯");
        ls_fragment_viewpager.add(new InfoFourFragment(this));
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "2");
        Observable<HttpResult<List<InfoCateTitleModel>>> ob = Api.getDefault().infoCateTitle(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InfoCateTitleModel>>(this) {
            @Override
            protected void _onNext(List<InfoCateTitleModel> ls) {
                // Each category adds its title and its page together, so with three categories
                // both lists grow from 2 to 5 in step.
                for (InfoCateTitleModel model : ls) {
                    ls_type.add(model.getName());
                    ls_fragment_viewpager.add(new InfoOneFragment(InformationActivity.this, model.getCategory_id()));
                }
                initPager();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the pager is still built, holding just the two fixed tabs.
                dismissProgressDialog();
                initPager();
            }
        }, "infoCateTitle", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void initPager() {
        tablayout.setTabData(ls_type.toArray(new String[ls_type.size()]));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }
        });
        viewPager.setAdapter(new MyFrageStatePagerAdapter(getFragmentManager()));
        // Every page stays alive, so swiping back never recreates a category fragment; memory use
        // grows with the category count.
        viewPager.setOffscreenPageLimit(ls_fragment_viewpager.size());
        // Example: with three categories there are five pages, so page 4 opens the third category,
        // while page 7 is out of range and falls back to 0.
        int page = getIntent().getIntExtra("page", 0);
        if (page >= ls_fragment_viewpager.size()) {
            page = 0;
        }
        // Both views are set directly because ViewPager reports no page change when the requested
        // page is already current, as with page 0.
        viewPager.setCurrentItem(page);
        tablayout.setCurrentTab(page);
    }

    /**
     * Serves pages straight from ls_fragment_viewpager. FragmentPagerAdapter keeps each page
     * fragment in the fragment manager once added, so getItem is asked only for positions not yet
     * created.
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

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
