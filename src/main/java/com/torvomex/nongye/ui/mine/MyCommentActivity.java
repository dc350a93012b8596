/*
 * Hosts the user's own posts in three swipeable tabs and an editable list with a right-hand
 * toggle. initData fills a fixed list of three page fragments and hands it to both the pager
 * adapter and the sliding tab bar, with titles matching by index. The right-hand button flips
 * isEdit, announces the change through EventBus, puts the comment adapter into or out of edit mode
 * and shows or hides the card view.
 */
package com.torvomex.nongye.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.CommentAdapter;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.CommentEvent;
import com.torvomex.nongye.models.user.MyCommentMdoel;
import com.torvomex.nongye.ui.mine.dynamic.MyDynamicCommentFragment;
import com.torvomex.nongye.ui.mine.dynamic.MyDynamicDynamicFragment;
import com.torvomex.nongye.ui.mine.dynamic.MyDynamicShakeGoodsFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Comment list adapter whose edit mode follows isEdit.
     */
    CommentAdapter adapter;
    /**
     * False means normal mode; each tap on the right-hand button flips it.
     */
    boolean isEdit = false;

    private MyFrageStatePagerAdapter adapterf;
    private int page;
    private List<MyCommentMdoel> modelLsit = new ArrayList<>();
    /**
     * Tab titles by index; the three entries pair with the three fragments added in initData, in
     * the same order.
     */
    String[] title = {"动态", "视频", "评论"};
    /**
     * Owns the tab fragments; the pager adapter returns these same instances rather than creating
     * new ones.
     */
    private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData(); 
    }

    @Override
    protected void initData() {
        ls_fragment_viewpager.add(new MyDynamicDynamicFragment("", true));
        ls_fragment_viewpager.add(new MyDynamicShakeGoodsFragment("", true));
        ls_fragment_viewpager.add(new MyDynamicCommentFragment( true));

        adapterf = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapterf);
        // Titles and fragments go to the tab bar together, so both lists must keep the same length
        // and order.
        slidingTablayout.setViewPager(viewpager, title, this, ls_fragment_viewpager);
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to the page with the same index.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTitle.setText("我的动态");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(this, true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.top_back, R.id.tv_right, R.id.tv_clear_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_right:
                // The event is posted on every tap, both when entering and leaving edit mode.
                EventBus.getDefault().post(new CommentEvent());
                // The branch reads the old state; the flip below comes after the UI has been
                // updated.
                if (isEdit) {
                    tvRight.setText("编辑");
                    adapter.setEdit(false);
                    cardview.setVisibility(View.GONE);

                } else {
                    tvRight.setText("取消");
                    adapter.setEdit(true);
                    cardview.setVisibility(View.VISIBLE);
                }
                isEdit = !isEdit;
                break;
            default:
                break;
        }

    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes the fragment list directly, so pages 0 to 2 map to the fragments in
            // the order added.
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }
}
