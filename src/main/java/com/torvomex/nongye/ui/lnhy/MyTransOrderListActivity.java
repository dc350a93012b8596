/*
 * Shows a tabbed list of transport orders for one goods source, with a tab strip synced to a
 * ViewPager, a customer-service call button and a button that toggles the source. initData builds
 * one TransportOrderFragment per entry in Constant.tab_order_titles, and each gets its tab index
 * and the "id" extra from the intent. The toggle button opens a confirmation dialog, and
 * confirming sends switchGoods for that id. The status in the reply then sets the button's text
 * and colour through setBtnState.
 */
package com.torvomex.nongye.ui.lnhy;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.lnhy.SwitchModel;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observable;

/**
 * 类说明:货源列表详情
 */
public class MyTransOrderListActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    /**
     * This is the v13 adapter backed by the platform FragmentManager, because the tab fragments
     * are android.app.Fragment.
     */
    private MyFrageStatePagerAdapter adapter;
    /**
     * This list is parallel to ls_type: index i holds the fragment for the tab titled
     * ls_type.get(i).
     */
    private List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    private List<String> ls_type = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Taken from the intent's "id" extra. It is passed to every tab fragment and sent with both
     * requests, and it stays null if the extra is absent.
     */
    private String id;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private TextView tv_goods_type;
    private TextView tvOriginal;
    private TextView tv_car_length;
    private TextView tv_car_type;
    private TextView tv_goods_fright;
    private TextView tv_goods_weight;
    private TextView tv_mark;
    private TextView tv_pub_time;
    /**
     * Holds the first element of the myTransportOrder response once getData succeeds.
     */
    private TransportOrderModel model;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.ll_switch)
    LinearLayout ll_switch;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * A single dialog instance is reused, and requestSwitch sets its content and buttons again on
     * every tap.
     */
    private NormalDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transport_order);
        setStatusBarWhite();
        // Binding must happen before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("货源运单");
        id = getIntent().getStringExtra("id");
        //加载列表
        for (int i = 0; i < Constant.tab_order_titles.length; i++) {
            ls_type.add(Constant.tab_order_titles[i]);
            ls_fragment_viewpager.add(TransportOrderFragment.newInstance(this, i, id));//加载自定义的fragment
        }
        adapter = new MyFrageStatePagerAdapter(getFragmentManager());
        viewpager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        //设置标题
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ls_type.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red_f24230));
                simplePagerTitleView.setText(ls_type.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.red_f24230));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Dividers are drawn only between titles, padded 15dp, with the value converted to pixels.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // This binding lets the indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        initDialog();
    }

    private void initDialog() {
        dialog = new NormalDialog(this);
        // The dialog is sized by scale factors of 0.8 for width and 0.3 for height.
        dialog.widthScale(0.8f);
        dialog.heightScale(0.3f);
    }

    private void initRv() {
        getData();
    }

    /**
     * Sends the id with is_edit "0". An empty result list would make ls.get(0) throw inside
     * _onNext.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("is_edit", "0");
        Observable<HttpResult<List<TransportOrderModel>>> ob = Api.getDefault().
                myTransportOrder(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderModel>>(this) {
                    @Override
                    protected void _onNext(List<TransportOrderModel> ls) {
                        model = ls.get(0);
                    }
                }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
                false, false, true);
    }
    /**
     * 根据状态改变tvswitch
     */
    private void setBtnState(String state){
        // A null or empty state leaves the button as it is. "1" means the source is open, so the
        // button offers closing it in red, and any other value offers opening it in green.
        if (!TextUtils.isEmpty(state)) {
            //货源开关：1:开启
            if (state.equals("1")) {
                tvSwitch.setText("关闭货源");
                tvSwitch.setBackgroundColor(getResources().getColor(R.color.red_f24230));
            } else {
                tvSwitch.setText("开启货源");
                tvSwitch.setBackgroundColor(getResources().getColor(R.color.green_3cb371));

            }
        }
        
    }
    @OnClick({R.id.top_back, R.id.tv_service, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_service:
                CommonUtils.getInstance().call(this, "400-0000-000");
                break;
            case R.id.tv_switch:
                // The prompt wraps the button's current label, so the question always matches the
                // action the button shows.
                requestSwitch("是否"+ tvSwitch.getText().toString()+"？");
                break;
            
        }
    }

    private void requestSwitch(String content) {
        dialog.content(content)
                .contentTextSize(16f)
                .style(1)
                .titleTextSize(18f);
        dialog.btnText("取消", "确认");
        // The first listener belongs to the cancel button and only dismisses. The second dismisses
        // and then sends the switch request.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();
                        //货源开关请求
                        applyswitch();
                    }
                });
        // A dialog that is already showing is not shown again, though its content and listeners
        // have still been replaced.
        if(!dialog.isShowing()){
            dialog.show();
        }

    }

    /**
     * 货源状态开关
     */
    private void applyswitch() {
        // Only the id is sent, and the new state is read from the reply rather than set here.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<SwitchModel>>> ob = Api.getDefault().
                switchGoods(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SwitchModel>>(this) {
                    @Override
                    protected void _onNext(List<SwitchModel> switchModels) {
                        // Only the first returned model is used, and an empty list throws here.
                        SwitchModel switchModel = switchModels.get(0);
                        if (!TextUtils.isEmpty(switchModel.getGoods_status())) {
                            setBtnState(switchModel.getGoods_status());
                        }
                    }
                }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
                false, false, true);
    }

    /**
     * getItem returns the prebuilt fragment for a position instead of creating one, and the count
     * follows ls_fragment_viewpager.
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
}
