/*
 * Shows the detail of one transport order that is in progress and lets the user act on it.
 * onCreate binds the views and calls initData, which reads the order id from the launching intent
 * and calls getDetailData. That request fills the text views from the first record of the response
 * and stores the record in model. Clicks go through onViewClicked: the two phone icons read model,
 * the loading image opens loadImgList in a browser, and the location text passes id on to
 * LogisticsLocationActivity. Until the response arrives, model is null and loadImgList is empty.
 */
package com.torvomex.nongye.ui.lnhy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.lnhy.TransportOrderDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.businesscenter.LogisticsLocationActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 运输订单详情页面     进行中
 */
public class OrderDetailTransitngActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate from the layout activity_order_detail_transitng;
     * binding fails if any of these ids is missing from that layout.
     */
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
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
    @BindView(R.id.iv_tragter_phone)
    ImageView ivTragterPhone;
    @BindView(R.id.tv_detail_plate)
    TextView tvDetailPlate;
    @BindView(R.id.tv_detail_driver)
    TextView tvDetailDriver;
    @BindView(R.id.tv_detail_goodsType)
    TextView tvDetailGoodsType;
    @BindView(R.id.tv_detail_loadWeight)
    TextView tvDetailLoadWeight;
    @BindView(R.id.tv_detail_singleFright)
    TextView tvDetailSingleFright;
    @BindView(R.id.tv_detail_totalFright)
    TextView tvDetailTotalFright;
    @BindView(R.id.tv_detail_carType)
    TextView tvDetailCarType;
    @BindView(R.id.tv_detail_insurePrice)
    TextView tvDetailInsurePrice;
    @BindView(R.id.tv_detail_arriveTime)
    TextView tvDetailArriveTime;
    @BindView(R.id.tv_detail_insurefee)
    TextView tvDetailInsurefee;
    @BindView(R.id.tv_detail_loadTime)
    TextView tvDetailLoadTime;
    @BindView(R.id.tv_detail_loadTicket)
    TextView tvDetailLoadTicket;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;

    @BindView(R.id.iv_load)
    ImageView ivLoad;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;


    /**
     * The order id taken from the "id" intent extra; it is sent as the request parameter and
     * forwarded as "trans_id" to the location screen. It is null if the extra was not supplied.
     */
    private String id;
    /**
     * Stays null until the first detail response arrives. The phone handlers in onViewClicked
     * check it for null before use.
     */
    private TransportOrderDetailModel model;
    /**
     * Image URLs for the image browser opened from ivLoad; an entry is added only when a response
     * carries a non-empty loading bill.
     */
    private ArrayList<String> loadImgList = new ArrayList<>();
    private ArrayList<String> unLoadImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout must be set before bind can find the views, and bind
        // must run before initData, which writes to tvTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_transitng);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("运单详情");
        // getStringExtra returns null when the launching intent has no "id" extra.
        id = getIntent().getStringExtra("id");
        getDetailData();
    }

    private void getDetailData() {
        // Request parameters are the map from MapUtils.createMapWithToken plus the order id.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<TransportOrderDetailModel>>> ob = Api.getDefault().myTransportOrderDetail(map);
        // The subscription is registered under the key "myTransportOrderDetail" and tied to
        // lifecycleSubject with the DESTROY event. _onNext runs with the decoded list.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderDetailModel>>(this) {
                    @Override
                    protected void _onNext(List<TransportOrderDetailModel> ls) {
                        // Only the first record is used, so the list must hold at least one
                        // element; on an empty list get(0) throws IndexOutOfBoundsException.
                        model = ls.get(0);
                        tvOriginAddress.setText(model.getSource_address());
                        tvOriginerInfo.setText(model.getSource_real_name());
                        tvOriginerInfoPhone.setText(model.getSource_phone());

                        tvTargetAddress.setText(model.getDestination_address());
                        tvTargeterInfo.setText(model.getDestination_real_name());
                        tvTargeterInfoPhone.setText(model.getDestination_phone());

                        tvDetailStatus.setText(model.getTransport_status_value());
                        // The color value comes without a leading '#', so one is prepended; for
                        // example "FF8800" becomes "#FF8800". parseColor throws
                        // IllegalArgumentException if the result is not a valid color string.
                        tvDetailStatus.setTextColor(Color.parseColor("#" + model.getTransport_status_value_color()));
                        // Each label is joined to its value by string concatenation, so a null
                        // field shows as the text "null" after the label.
                        tvDetailNumber.setText("运单编号：" + model.getTransport_no());
                        tvDetailCreateTime.setText("创建时间：" + model.getCreate_time());

                        tvDetailGoodsType.setText("物品名称：" + model.getTitle());
                        tvDetailLoadWeight.setText("货物重量：" + model.getNumber());
                        tvDetailPlate.setText("车牌号：" + model.getPlate_number());
                        tvDetailSingleFright.setText("单吨运费：" + model.getUnit_freight());
                        tvDetailTotalFright.setText("总运费：" + model.getTotal_freight());
                        tvDetailInsurePrice.setText("保险费：" + model.getPremium());
                        tvDetailInsurefee.setText("保证金：" + model.getDeposit());
                        tvDetailLoadTime.setText("装货时间：" + model.getLoading_time());

                        // Driver name and phone are joined with two spaces, for example "司机：Li
                        // 138...".
                        tvDetailDriver.setText("司机：" + model.getDriver_real_name() + "  " + model.getDriver_phone());


                        // The image is added and loaded only for a non-empty loading-bill URL,
                        // leaving ivLoad and loadImgList untouched otherwise. Glide uses the
                        // options GlideUtils builds around R.mipmap.default_x.
                        if (!TextUtils.isEmpty(model.getLoading_bill())) {
                            loadImgList.add(model.getLoading_bill());
                            Glide.with(OrderDetailTransitngActivity.this)
                                    .load(model.getLoading_bill())
                                    .apply(GlideUtils.getInstance().apply(R.mipmap.default_x))
                                    .into(ivLoad);
                        }



                        tvDetailArriveTime.setText("预计到货时间：" + model.getEstimate_time());


                    }
                }
                , "myTransportOrderDetail", ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject, false, false, false);
    }


    @OnClick({R.id.top_back, R.id.iv_original_phone, R.id.iv_tragter_phone, R.id.iv_load,R.id.tv_detail_location})
    public void onViewClicked(View view) {
        // The clicked view's id selects the action; the ids match the five listed in @OnClick.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_original_phone:
                //原始人拨打电话
                if (model != null && !isEmpty(model.getSource_phone())) {
                    CommonUtils.getInstance().call(this, model.getSource_phone());
                } else {
                    showToast("号码不可用");
                }
                break;
            case R.id.iv_tragter_phone:
                //目的地拨打电话
                if (model != null && !isEmpty(model.getDestination_phone())) {
                    CommonUtils.getInstance().call(this, model.getDestination_phone());
                } else {
                    showToast("号码不可用");
                }
                break;
            case R.id.iv_load:
                // Opens the browser anchored on ivLoad, starting at index 0 of loadImgList.
                MNImageBrowser.showImageBrowser(this, ivLoad, 0, loadImgList);
                break;
            case R.id.tv_detail_location:
                // Forwards the same order id, under the key "trans_id".
                Intent intent1 = new Intent(this, LogisticsLocationActivity.class);
                intent1.putExtra("trans_id", id);
                startActivity(intent1);
                break;
        }
    }
}
