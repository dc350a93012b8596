/*
 * Displays one completed transport order. initData first reads the "id", "comment_type" and
 * "pay_type" intent extras, then fetches the order detail by id, and the first returned entry
 * fills the address, contact, weight, freight, time and bill-image views. The two type codes
 * decide the label and visibility of the pay and comment buttons. Taps on those buttons use the
 * fetched model to open the payment, comment-writing or comment-viewing screens. EventBus links
 * this screen to those screens: a comment-added event flips the comment state locally, and a
 * payment event triggers a fresh detail load.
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
import com.torvomex.nongye.eventbus.AddCommentSuccess;
import com.torvomex.nongye.eventbus.PayInsuranceSuccessEvent;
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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 运单详情 运单已完成
 */

public class OrderDetailFinishActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.iv_origin_icon)
    ImageView ivOriginIcon;
    @BindView(R.id.tv_origin_tip)
    TextView tvOriginTip;
    @BindView(R.id.tv_originer_tip)
    TextView tvOriginerTip;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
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
    @BindView(R.id.tv_targeter_tip)
    TextView tvTargeterTip;
    @BindView(R.id.tv_target_address)
    TextView tvTargetAddress;
    @BindView(R.id.tv_targeter_info)
    TextView tvTargeterInfo;
    @BindView(R.id.tv_targeter_info_phone)
    TextView tvTargeterInfoPhone;
    @BindView(R.id.iv_tragter_phone)
    ImageView ivTragterPhone;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @BindView(R.id.tv_detail_number)
    TextView tvDetailNumber;
    @BindView(R.id.tv_detail_createTime)
    TextView tvDetailCreateTime;
    @BindView(R.id.tv_detail_goodsType)
    TextView tvDetailGoodsType;
    @BindView(R.id.tv_detail_weight)
    TextView tvDetailWeight;
    @BindView(R.id.tv_detail_loadWeight)
    TextView tvDetailLoadWeight;
    @BindView(R.id.tv_detail_unLoadWeight)
    TextView tvDetailUnLoadWeight;
    @BindView(R.id.tv_detail_plate)
    TextView tvDetailPlate;
    @BindView(R.id.tv_detail_singleFright)
    TextView tvDetailSingleFright;
    @BindView(R.id.tv_detail_totalFright)
    TextView tvDetailTotalFright;
    @BindView(R.id.tv_detail_shouldFright)
    TextView tvDetailShouldFright;
    @BindView(R.id.tv_detail_driver)
    TextView tvDetailDriver;
    @BindView(R.id.tv_detail_loadTime)
    TextView tvDetailLoadTime;
    @BindView(R.id.tv_detail_unloadTime)
    TextView tvDetailUnloadTime;
    @BindView(R.id.tv_detail_loadTicket)
    TextView tvDetailLoadTicket;
    @BindView(R.id.iv_load_image)
    ImageView ivLoadImage;
    @BindView(R.id.iv_load_play)
    ImageView ivLoadPlay;
    @BindView(R.id.iv_load_video)
    ImageView ivLoadVideo;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.tv_detail_unLoadTicket)
    TextView tvDetailUnLoadTicket;
    @BindView(R.id.iv_unLoad_image)
    ImageView ivUnLoadImage;
    @BindView(R.id.iv_unLoad_play)
    ImageView ivUnLoadPlay;
    @BindView(R.id.iv_unLoad_video)
    ImageView ivUnLoadVideo;
    @BindView(R.id.ll_unLoad)
    LinearLayout llUnLoad;
    @BindView(R.id.tv_detail_lossWeight)
    TextView tvDetailLossWeight;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the loading bill URL, at most one and added only when non-empty, and is handed to the
     * image browser when the loading image is tapped; unLoadImgList does the same for the
     * unloading bill.
     */
    private ArrayList<String> loadImgList = new ArrayList<>();
    private ArrayList<String> unLoadImgList = new ArrayList<>();

    /**
     * First element of the detail response; it stays null until the request succeeds and is
     * replaced on each reload.
     */
    private TransportOrderDetailModel model;
    private String id;
    /**
     * Codes from the launching intent: "0" shows an actionable button, "1" a done label, and any
     * other value hides the button. comment_type is later set to "1" by the comment event, while
     * pay_type keeps its initial value.
     */
    private String comment_type;
    private String pay_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_finish);
        // Views must be bound before initData, which writes to tvTitle, tvComment, tvPay and
        // llBottom.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        comment_type = getIntent().getStringExtra("comment_type");
        pay_type = getIntent().getStringExtra("pay_type");
        tvTitle.setText("运单详情");
        // Registered here so the comment and payment events below reach this activity; onDestroy
        // balances it with unregister.
        EventBus.getDefault().register(this);
        if (comment_type.equals("0")) {
            tvComment.setText("去评价");
        } else if (comment_type.equals("1")) {
            tvComment.setText("已评价");
        } else {
            tvComment.setVisibility(View.GONE);
        }
        if (pay_type.equals("0")) {
            tvPay.setText("去支付");
        } else if (pay_type.equals("1")) {
            tvPay.setText("已支付");
        } else {
            tvPay.setVisibility(View.GONE);
        }
        // The whole bar is hidden only when both codes are "2". For example, comment_type "1" with
        // pay_type "2" hides just the pay button and leaves 已评价 visible.
        if (comment_type.equals("2") && pay_type.equals("2")) {
            llBottom.setVisibility(View.GONE);
        }
        // Button states come only from the intent codes; the detail request below fills the rest
        // of the screen asynchronously.
        getDetailData();
    }

    private void getDetailData() {
        // Token-carrying parameter map from MapUtils, with the order id added as the only extra
        // key.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<TransportOrderDetailModel>>> ob = Api.getDefault().myTransportOrderDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<TransportOrderDetailModel> ls) {
                // Only the first list entry is used; assigning model here is what enables the
                // phone, pay and comment taps.
                model = ls.get(0);
                tvOriginAddress.setText(model.getSource_address());
                tvOriginerInfo.setText(model.getSource_real_name());
                tvOriginerInfoPhone.setText(model.getSource_phone());
                tvTargetAddress.setText(model.getDestination_address());
                tvTargeterInfo.setText(model.getDestination_real_name());
                tvTargeterInfoPhone.setText(model.getDestination_phone());
                tvDetailStatus.setText(model.getTransport_status_value());
                // The colour value is stored without a leading hash, so "#" is prepended; a value
                // of "FF6600" becomes "#FF6600" for Color.parseColor.
                tvDetailStatus.setTextColor(Color.parseColor("#" + model.getTransport_status_value_color()));
                tvDetailNumber.setText("运单编号：" + model.getTransport_no());
                tvDetailCreateTime.setText("创建时间：" + model.getCreate_time());
                tvDetailGoodsType.setText("物品名称：" + model.getTitle());
                tvDetailWeight.setText("货物重量：" + model.getNumber());
                tvDetailLoadWeight.setText("装货重量：" + model.getNumber());
                tvDetailUnLoadWeight.setText("卸货重量：" + model.getUnload_number());
                tvDetailPlate.setText("车牌号：" + model.getPlate_number());
                tvDetailSingleFright.setText("单吨运费：" + model.getUnit_freight());
                tvDetailTotalFright.setText("总运费：" + model.getTotal_freight());
                tvDetailShouldFright.setText("应付运费：" + model.getTotal_carriage());
                tvDetailDriver.setText("司机：" + model.getDriver_real_name() + "  " + model.getDriver_phone());
                tvDetailLoadTime.setText("装货时间：" + model.getLoading_time());
                tvDetailUnloadTime.setText("卸货时间：" + model.getUnload_time());
                // Cleared before refilling because a payment event reloads the detail into the
                // same lists; without this, each reload would append another copy of the bill URL.
                loadImgList.clear();
                unLoadImgList.clear();
                // An empty bill leaves the list empty and the image view untouched; otherwise
                // Glide loads the URL with options from GlideUtils built around
                // R.mipmap.default_x.
                if (!TextUtils.isEmpty(model.getLoading_bill())) {
                    loadImgList.add(model.getLoading_bill());
                    Glide.with(OrderDetailFinishActivity.this).load(model.getLoading_bill()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x)).into(ivLoadImage);
                }
                if (!TextUtils.isEmpty(model.getUnload_bill())) {
                    unLoadImgList.add(model.getUnload_bill());
                    Glide.with(OrderDetailFinishActivity.this).load(model.getUnload_bill()).apply(GlideUtils.getInstance().apply(R.mipmap.default_x)).into(ivUnLoadImage);
                }
            }
        }, "myTransportOrderDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * One handler serves every listed view and dispatches on view.getId() below; an id matched by
     * no case does nothing.
     */
    @OnClick({2131297804, 2131297913, 2131298181, 2131297035, 2131297110, 2131298114, 2131297000, 2131297001,
            2131297115, 2131297116})
    public void onViewClicked(View view) {
        // model is set only after the detail request returns; until then the phone, pay and
        // comment taps are ignored.
        if (model == null && (view.getId() == R.id.iv_original_phone || view.getId() == R.id.iv_tragter_phone
                || view.getId() == R.id.tv_pay || view.getId() == R.id.tv_comment)) {
            return;
        }
        switch (view.getId()) {
            // Needs only the intent id, so it works before the detail has loaded.
            case R.id.tv_logistics:
                Intent intentLog = new Intent(OrderDetailFinishActivity.this, LogisticsLocationActivity.class);
                intentLog.putExtra("trans_id", id);
                startActivity(intentLog);
                break;
            // An empty source phone shows a toast and dials nothing; otherwise CommonUtils starts
            // the call with that number.
            case R.id.iv_original_phone:
                if (isEmpty(model.getSource_phone())) {
                    showToast("号码不可用");
                    break;
                }
                CommonUtils.getInstance().call(OrderDetailFinishActivity.this, model.getSource_phone());
                break;
            case R.id.top_back:
                finish();
                break;
            // The browser opens at index 0 of loadImgList, which holds the loading bill when one
            // was returned.
            case R.id.iv_load_image:
                MNImageBrowser.showImageBrowser(OrderDetailFinishActivity.this, ivLoadImage, 0, loadImgList);
                break;
            // Same rule as the source phone, applied to the destination phone.
            case R.id.iv_tragter_phone:
                if (isEmpty(model.getDestination_phone())) {
                    showToast("号码不可用");
                    break;
                }
                CommonUtils.getInstance().call(OrderDetailFinishActivity.this, model.getDestination_phone());
                break;
            case R.id.iv_unLoad_image:
                MNImageBrowser.showImageBrowser(OrderDetailFinishActivity.this, ivUnLoadImage, 0, unLoadImgList);
                break;
            // Only the "0" code opens ConfirmFrightActivity. It passes the order number, plate,
            // driver name and phone, order id, total_freight as money and the freight pay-type
            // text; a tap under "1" does nothing.
            case R.id.tv_pay:
                if (pay_type.equals("0")) {
                    Intent intentPay = new Intent(OrderDetailFinishActivity.this, ConfirmFrightActivity.class);
                    intentPay.putExtra("no", model.getTransport_no());
                    intentPay.putExtra("plate", model.getPlate_number());
                    intentPay.putExtra("name", model.getDriver_real_name());
                    intentPay.putExtra("phone", model.getDriver_phone());
                    intentPay.putExtra("id", model.getId());
                    intentPay.putExtra("money", model.getTotal_freight());
                    intentPay.putExtra("pay_type", model.getConsignor_freight_pay_type_text());
                    startActivity(intentPay);
                }
                break;
            // Code "0" opens TransOrderCommentActivity to write a comment, and "1" opens
            // CommentDetailActivity to view it. After AddCommentSuccess the code is "1", so a
            // second tap shows the existing comment instead.
            case R.id.tv_comment:
                if (comment_type.equals("0")) {
                    Intent intent = new Intent(OrderDetailFinishActivity.this, TransOrderCommentActivity.class);
                    intent.putExtra("no", model.getTransport_no());
                    intent.putExtra("time", model.getCreate_time());
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                } else if (comment_type.equals("1")) {
                    Intent intent = new Intent(OrderDetailFinishActivity.this, CommentDetailActivity.class);
                    intent.putExtra("no", model.getTransport_no());
                    intent.putExtra("id", model.getId());
                    intent.putExtra("plate", model.getPlate_number());
                    intent.putExtra("name", model.getDriver_real_name());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Posted when a comment is saved; updating comment_type as well as the label keeps the tap
     * handler in step with what the button shows.
     */
    @Subscribe
    public void event(AddCommentSuccess addCommentSuccess) {
        comment_type = "1";
        tvComment.setText("已评价");
    }

    /**
     * A payment success reloads the whole detail, so the displayed status and freight come fresh
     * from the server; pay_type and the pay button text are not changed here.
     */
    @Subscribe
    public void event(PayInsuranceSuccessEvent event) {
        getDetailData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
