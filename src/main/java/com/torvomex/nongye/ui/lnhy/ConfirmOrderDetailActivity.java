/*
 * Shows one transport order fetched by its id so the user can confirm it, then hands off to
 * deposit payment. onCreate binds views and calls initData, which reads the intent extras and
 * starts getDetailData; the response fills every detail TextView and stores the order in model.
 * onViewClicked serves four views, and every action except going back reads model, so it waits
 * until the response has arrived. Confirming forwards the same order id and the deposit to
 * PayInsuranceActivity.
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
import com.torvomex.nongye.models.lnhy.TransportOrderDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConfirmOrderDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_insure_money)
    TextView tvInsureMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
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
    /**
     * Order id from the intent extra "id"; it is sent in the detail request and forwarded
     * unchanged to PayInsuranceActivity.
     */
    private String id;
    /**
     * Stays null until the detail response arrives; onViewClicked checks it before any action that
     * reads the order.
     */
    private TransportOrderDetailModel model;
    private String is_show;

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find the views, and
     * initData runs after binding because it writes tvTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Sets the header to "Confirm order", reads the extras, then starts the request; the extras
     * must be read first because getDetailData sends id.
     */
    @Override
    protected void initData() {
        tvTitle.setText("确认订单");
        id = getIntent().getStringExtra("id");
        is_show = getIntent().getStringExtra("is_show");
        getDetailData();
    }

    /**
     * Posts the order id with the token map to myTransportOrderDetail and renders the reply on the
     * screen.
     */
    private void getDetailData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<TransportOrderDetailModel>>> ob = Api.getDefault().myTransportOrderDetail(map);
        // Besides the subscriber, the call hands HttpUtil a tag, ActivityLifeCycleEvent.DESTROY
        // and the activity's lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<TransportOrderDetailModel> ls) {
                // The reply is a list, and the first element is taken as the order to show.
                model = ls.get(0);
                tvOriginAddress.setText(model.getSource_address());
                tvOriginerInfo.setText(model.getSource_real_name());
                tvOriginerInfoPhone.setText(model.getSource_phone());
                tvTargetAddress.setText(model.getDestination_address());
                tvTargeterInfo.setText(model.getDestination_real_name());
                tvTargeterInfoPhone.setText(model.getDestination_phone());
                tvDetailStatus.setText(model.getTransport_status_value());
                // The status colour comes as hex digits without a '#', so one is prepended:
                // "FF8800" becomes "#FF8800" for Color.parseColor.
                tvDetailStatus.setTextColor(Color.parseColor("#" + model.getTransport_status_value_color()));
                // Each value gets a Chinese label prefix, such as "waybill number:" here and
                // "deposit:" on tvInsureMoney.
                tvDetailNumber.setText("运单编号：" + model.getTransport_no());
                tvDetailCreateTime.setText("创建时间：" + model.getCreate_time());
                tvDetailGoodsType.setText("物品名称：" + model.getTitle());
                tvDetailLoadWeight.setText("货物重量：" + model.getNumber());
                tvDetailSingleFright.setText("单吨运费：" + model.getUnit_freight());
                tvDetailTotalFright.setText("总运费：" + model.getTotal_freight());
                tvDetailLoadTime.setText("装货时间：" + model.getLoading_time());
                // The deposit shown here is the same getDeposit value later sent as "money" when
                // confirming.
                tvInsureMoney.setText("保证金：" + model.getDeposit());
            }
        }, "myTransportOrderDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * One handler for the back bar, the confirm button and the two phone icons.
     */
    @OnClick({R.id.iv_original_phone, R.id.iv_target_phone, R.id.top_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Back must work even while the request is still pending. The other three views read
        // model, so they do nothing until it is set.
        if (model == null && view.getId() != R.id.top_back) return;
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_confirm://确认
                // PayInsuranceActivity receives the order id, the deposit as "money" and
                // "insurance" as "pay_type".
                Intent intent = new Intent(this, PayInsuranceActivity.class);
                intent.putExtra("id", id);
                // model is set only after the detail request returns. A tap on confirm before that
                // is ignored.
                intent.putExtra("money", model.getDeposit());
                intent.putExtra("pay_type", "insurance");
                startActivity(intent);
                break;
            // Dials the sender's number if it is non-empty; otherwise a toast says the number is
            // unavailable.
            case R.id.iv_original_phone:
                if (!isEmpty(model.getSource_phone()))
                    CommonUtils.getInstance().call(this, model.getSource_phone());
                else
                    showToast("号码不可用");
                break;
            // Does the same for the receiver's number.
            case R.id.iv_target_phone:
                if (!isEmpty(model.getDestination_phone()))
                    CommonUtils.getInstance().call(this, model.getDestination_phone());
                else
                    showToast("号码不可用");
                break;
        }
    }

}
