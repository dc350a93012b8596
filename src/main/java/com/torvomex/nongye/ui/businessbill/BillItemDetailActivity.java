/*
 * Shows the details of one bill, identified by the "id" extra that BillFragment sends on an item
 * click. onCreate sets the layout, binds the views and then calls initData, which sets the title
 * and starts the detail request. The reply's first element fills the text views and is kept in
 * model. Tapping the back bar finishes the activity.
 */
package com.torvomex.nongye.ui.businessbill;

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
import com.torvomex.nongye.models.bill.BillItemDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class BillItemDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_cateName)
    TextView tvCateName;
    @BindView(R.id.tv_fright)
    TextView tvFright;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_unitName)
    TextView tvUnitName;
    @BindView(R.id.tv_logisticsName)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logisticsNo)
    TextView tvLogisticsNo;
    @BindView(R.id.tv_invoiceTime)
    TextView tvInvoiceTime;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_should_money)
    TextView tvShouldMoney;
    @BindView(R.id.tv_should_pay)
    TextView tvShouldPay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_has_pay)
    TextView tvHasPay;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.tv_bottom_time)
    TextView tvBottomTime;

    private String id;
    private BillItemDetailModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind looks up views, and
        // binding must be done before initData writes to tvTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_item_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        // Read as a string extra and sent unchanged as transport_id in getData.
        id = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("transport_id", id);
        Observable<HttpResult<List<BillItemDetailModel>>> ob = Api.getDefault().epBillDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BillItemDetailModel>>(this) {
            @Override
            protected void _onNext(List<BillItemDetailModel> ls) {
                // Only the first element of the response is shown; it is also kept in model after
                // the views are filled.
                model = ls.get(0);
                tvOrderNo.setText(model.getTransport_no());
                // Name and phone share one line, separated by four spaces.
                tvName.setText(model.getDestination_real_name() + "    " + model.getDestination_phone());
                tvAddress.setText(model.getDestination_address());
                tvCompanyName.setText(model.getConsignor_company_name());
                tvCateName.setText(model.getCategory_name());
                tvFright.setText(model.getUnit_price());
                tvNumber.setText(model.getNumber());
                tvStatus.setText(model.getPayment_status_text());
                // The color value is prefixed with # before parsing; Color.parseColor throws
                // IllegalArgumentException if the result is not a valid color string.
                tvStatus.setTextColor(Color.parseColor("#" + model.getPayment_status_text_color()));
                tvDebt.setText(model.getDebt());
                tvBottomTime.setText(model.getCreate_time());
            }
        }, "epBillDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Bound to the top_back bar by the binding class, which routes clicks through a debouncing
     * listener.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
