/*
 * Hosts two pages in a ViewPager, goods sources first and car sources second, and keeps two radio
 * buttons matched to the page on screen. initData builds both fragments, fills the adapter's list
 * and picks the starting page from the intent's type extra. Page swipes check the matching button,
 * and taps on the buttons move the pager. The title's right button opens SearchActivity with type
 * 4 or 5, depending on which button is checked.
 */
package com.torvomex.nongye.ui.home.source;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class LogisticsActivity extends BaseActivity {

    /**
     * Backs the pager adapter. Index 0 is goodsSourceFragment and index 1 is carSourceFragment, so
     * the positions match the type extra values.
     */
    private List<Fragment> ls_fragment = new ArrayList<>();
    private Map<Integer, ViewHolder> map_view;
    private CarSourceFragment carSourceFragment;
    private GoodsSourceFragment goodsSourceFragment;
    private String params_search;
    /**
     * Overwritten from the intent in initData. With any value other than 0 or 1, the switch below
     * does nothing, so the pager stays on page 0.
     */
    private int type = 0;//默认是物流货源

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.logistics_goods)
    RadioButton rb_goods;
    @BindView(R.id.logistics_car)
    RadioButton rb_car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Binding must come before initData, because initData uses the pager and radio-button
        // fields.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(LogisticsActivity.this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        goodsSourceFragment = new GoodsSourceFragment(this);
        carSourceFragment = new CarSourceFragment(this);

        ls_fragment.add(goodsSourceFragment);
        ls_fragment.add(carSourceFragment);

        // Both fragments must be in ls_fragment before this call, because the adapter reads the
        // list's size and items by position.
        viewpager.setAdapter(new MyFrageStatePagerAdapter(getFragmentManager()));
        // With only two pages, this limit keeps both fragments created while either one is shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the car page, since the adapter holds only
                // two.
                if (position == 0) {
                    rb_goods.setChecked(true);
                } else {
                    rb_car.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // For example, type 1 checks rb_car and shows page 1, and type 0 checks rb_goods and shows
        // page 0.
        switch (type){
            case 0:
                rb_goods.setChecked(true);
                viewpager.setCurrentItem(0);
                break;
            case 1:
                rb_car.setChecked(true);
                viewpager.setCurrentItem(1);
                break;
        }

    }

    @OnClick({R.id.title_back, R.id.title_right,R.id.logistics_goods,R.id.logistics_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The search type follows the checked button, not the pager position: 4 for goods
                // and 5 for cars.
                if(rb_goods.isChecked()) {
                    Intent intent_search = new Intent(LogisticsActivity.this, SearchActivity.class);
                    intent_search.putExtra("type", 4);
                    startActivity(intent_search);
                }else{
                    Intent intent_search = new Intent(LogisticsActivity.this, SearchActivity.class);
                    intent_search.putExtra("type", 5);
                    startActivity(intent_search);
                }
                break;
            case R.id.logistics_goods:
                // The scroll is animated. Once the page changes, onPageSelected checks the
                // matching button.
                viewpager.setCurrentItem(0, true);
                break;
            case R.id.logistics_car:
                viewpager.setCurrentItem(1,true);
                break;
        }
    }

    class ViewHolder {
        TextView tv;
        ImageView img;
        View parent;

        public ViewHolder(View parent) {
            tv = (TextView) parent.findViewById(R.id.home_action_item_tv);
            img = (ImageView) parent.findViewById(R.id.home_action_item_img);
            this.parent = parent;
        }

        public void setSelected(boolean selected) {
            tv.setSelected(selected);
            img.setSelected(selected);

        }
    }

    /**
     * Serves the fragments in ls_fragment by position, so the page count is the list size, which
     * is two here.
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
}
