/*
 * Shows one transport order: on creation it reads an order id and a display flag from the
 * launching Intent, requests that order's details from the server, and fills the bound text views
 * from the first record returned. The record is kept in a field so the phone icons can dial the
 * sender or receiver. A pay-insurance success event on the default EventBus re-runs the same
 * request to refresh the page. The confirm button forwards the same id and flag to
 * ConfirmOrderDetailActivity.
 */
package com.torvomex.nongye.ui.lnhy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PayInsuranceSuccessEvent;
import com.torvomex.nongye.models.lnhy.TransportOrderDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TransportDetailActivity extends BaseActivity  {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Set only in the response callback, so it stays null until the first request succeeds; the
     * phone-click branches check for that.
     */
    private TransportOrderDetailModel model;
    @BindView(R.id.tv_detail_number)
    TextView tvDetailNumber;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @BindView(R.id.tv_detail_createTime)
    TextView tvDetailCreateTime;
    @BindView(R.id.iv_origin_icon)
    ImageView ivOriginIcon;
    @BindView(R.id.tv_origin_tip)
    TextView tvOriginTip;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_originer_tip)
    TextView tvOriginerTip;
    @BindView(R.id.tv_originer_info)
    TextView tvOriginerInfo;
    @BindView(R.id.tv_originer_info_phone)
    TextView tvOriginerInfoPhone;
    @BindView(R.id.iv_original_phone)
    ImageView ivOriginalPhone;
    @BindView(R.id.iv_target_icon)
    ImageView ivTargetIcon;
    @BindView(R.id.tv_target_tip)
    TextView tvTargetTip;
    @BindView(R.id.tv_target_address)
    TextView tvTargetAddress;
    @BindView(R.id.tv_targeter_tip)
    TextView tvTargeterTip;
    @BindView(R.id.tv_targeter_info)
    TextView tvTargeterInfo;
    @BindView(R.id.tv_targeter_info_phone)
    TextView tvTargeterInfoPhone;
    @BindView(R.id.iv_target_phone)
    ImageView ivTargetPhone;
    @BindView(R.id.tv_detail_goodsType)
    TextView tvDetailGoodsType;
    @BindView(R.id.tv_detail_loadWeight)
    TextView tvDetailLoadWeight;
    @BindView(R.id.tv_detail_singleFright)
    TextView tvDetailSingleFright;
    @BindView(R.id.tv_detail_totalFright)
    TextView tvDetailTotalFright;
    @BindView(R.id.tv_detail_loadTime)
    TextView tvDetailLoadTime;

    private ArrayList<String> loadImgList = new ArrayList<>();
    private ArrayList<String> unLoadImgList = new ArrayList<>();
    /**
     * Order id from the Intent extra; it goes into every detail request and is forwarded to the
     * confirm screen.
     */
    private String id;
    /**
     * Display flag from the Intent; only the exact string "1" shows the bottom button bar, and any
     * other value hides it.
     */
    private String is_show;

    /**
     * Order matters here: setContentView and ButterKnife.bind must run before initData, which
     * writes to bound views at once. Registration comes last and is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("运单详情");
        id = getIntent().getStringExtra("id");
        is_show = getIntent().getStringExtra("is_show");
        if (is_show.equals("1")) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        getDetailData();
    }
    /**
     * Builds the token-carrying parameter map, adds the id, and subscribes through HttpUtil with a
     * ProgressSubscriber tied to this activity; _onNext receives the decoded list. Both initData
     * and the event handler call this, so each call overwrites model and every displayed value.
     */
    private void getDetailData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<TransportOrderDetailModel>>> ob = Api.getDefault().myTransportOrderDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<TransportOrderDetailModel> ls) {
                // Only the first element is read; the list is taken to hold the single requested
                // order.
                model = ls.get(0);

                tvOriginAddress.setText(model.getSource_address());
                tvOriginerInfo.setText(model.getSource_real_name());
                tvOriginerInfoPhone.setText(model.getSource_phone());

                tvTargetAddress.setText(model.getDestination_address());
                tvTargeterInfo.setText(model.getDestination_real_name());
                tvTargeterInfoPhone.setText(model.getDestination_phone());

                tvDetailStatus.setText(model.getTransport_status_value());
                // The colour value comes without a leading hash, so one is prepended: FF6600
                // becomes #FF6600 and parses as an opaque RGB colour.
                tvDetailStatus.setTextColor(Color.parseColor("#" + model.getTransport_status_value_color()));
                // Each line joins a fixed label with the raw field value; no number formatting or
                // units are added here.
                tvDetailNumber.setText("运单编号：" + model.getTransport_no());
                tvDetailCreateTime.setText("创建时间：" + model.getCreate_time());
                tvDetailGoodsType.setText("物品名称：" + model.getTitle());
                tvDetailLoadWeight.setText("货物重量：" + model.getNumber());
                tvDetailSingleFright.setText("单吨运费：" + model.getUnit_freight());
                tvDetailTotalFright.setText("总运费：" + model.getTotal_freight());
                tvDetailLoadTime.setText("装货时间：" + model.getLoading_time());

            }
        }, "myTransportOrderDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Delivered by the default EventBus while this activity is registered, between onCreate and
     * onDestroy; it reloads the order so the page reflects the payment.
     */
    @Subscribe
    public void event(PayInsuranceSuccessEvent event) {
        getDetailData();
    }

    /**
     * One handler for all the bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.top_back, R.id.tv_cancel, R.id.iv_original_phone, R.id.iv_target_phone, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_original_phone:
                // model is null until the first response arrives, so a tap before then, or a blank
                // number, shows a toast instead of dialling.
                if (model != null && !isEmpty(model.getSource_phone())) {
                    CommonUtils.getInstance().call(this, model.getSource_phone());
                } else {
                    showToast("号码不可用");
                }
                break;
            case R.id.iv_target_phone:
                if (model != null && !isEmpty(model.getDestination_phone())) {
                    CommonUtils.getInstance().call(this, model.getDestination_phone());
                } else {
                    showToast("号码不可用");
                }

                break;
            // Passes on the same id and is_show values this screen received.
            case R.id.tv_confirm:
                Intent intent = new Intent(this, ConfirmOrderDetailActivity.class);
                  intent.putExtra("id", id);
                  intent.putExtra("is_show", is_show);
                  startActivity(intent);

                break;
        }
    }

    /**
     * Unregisters so the event handler is no longer invoked for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
