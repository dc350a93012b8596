/*
 * Shows a full-screen, three-page introduction in a ViewPager with a dot indicator, and records in
 * the "userinfo" preferences that it has been shown. initData builds the fragment list, and the
 * inner adapter reads pages from that list by position. A page listener shows the start button
 * only on the last page. Tapping that button opens IndexActivity and finishes this screen, so Back
 * does not return to the intro.
 */
package com.torvomex.nongye.ui.intro;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.ui.IndexActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class Intro2Activity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.intro_button)
    Button bt;

    private SharedPreferences.Editor editor;
    public List<Fragment> ls_fragment = new ArrayList<Fragment>();
    private SharedPreferences sp_user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so this runs ahead
        // of setContentView; the full-screen flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro2);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Writes isfirst = "1" with a synchronous commit as soon as the intro opens, so the intro
        // counts as seen even if the user leaves before reaching the last page.
        sp_user = MyApplication.getContext().getSharedPreferences("userinfo",0);
        editor = sp_user.edit();
        editor.putString("isfirst","1");
        editor.commit();

        // List order is page order; the adapter and the position check in onPageSelected both rely
        // on the third entry being the last page.
        ls_fragment.add(new FirstFragment());
        ls_fragment.add(new SecondFragment());
        ls_fragment.add(new ThirdFragment());

        viewpager.setAdapter(new MyFrageStatePagerAdapter(getFragmentManager()));
        viewpager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page's fragment attached, whichever page is
        // current, so no page is torn down while swiping.
        viewpager.setOffscreenPageLimit(2);
        indicator.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three fragments; on any other page the button is GONE
                // and takes up no space.
                if (position == 2){
                    bt.setVisibility(View.VISIBLE);
                }else{
                    bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves fragments straight from ls_fragment, so page count and order follow that list; the
     * list must be filled before the adapter is set.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public android.app.Fragment getItem(int position) {
            return ls_fragment.get(position);
        }
        @Override
        public int getCount() {
            return ls_fragment.size();
        }
    }

    /**
     * Finishing after starting IndexActivity takes the intro off the back stack.
     */
    @OnClick(R.id.intro_button)
    public void onViewClicked() {
        Intent intent = new Intent(Intro2Activity.this, IndexActivity.class);
        startActivity(intent);
        finish();
    }
}
