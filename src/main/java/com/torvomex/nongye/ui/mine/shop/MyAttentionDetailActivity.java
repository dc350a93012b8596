/*
 * Shows one intent order and, when the type extra is "1" and the order is still open, lets the
 * user confirm or cancel it. onCreate binds the views and calls initData, which reads the id and
 * type extras, hides the action bar and calls getData. getData requests intent_detail and fills
 * the views from the first result. onViewClicked sends the cancel and confirm taps to
 * changeStatus, which posts intent_status. On success it broadcasts
 * OperateAttentionSuccessEventbus and calls getData again, so the status text and the bar follow
 * the new state.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.OperateAttentionSuccessEventbus;
import com.torvomex.nongye.models.MyIntentListModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 意向订单详情；type "1"（收到的意向）且未处理时可以取消或确认
 */
public class MyAttentionDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_roler_tip)
    TextView tvRolerTip;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    /**
     * Order id from the "id" extra, sent as intent_id by both getData and changeStatus. It is set
     * in initData, so neither request may run before that.
     */
    private String id;
    /**
     * Role from the "type" extra. Only the exact string "1" labels the user 采购方 and can show the
     * action bar; any other value, null included, gives 供应方 with the bar hidden.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention_detail);
        // Binding has to come before initData, since initData and the response callback write to
        // the bound fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Kept hidden until a response arrives, so the confirm and cancel buttons can't be tapped
        // before the handle status is known.
        llBottom.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("intent_id", id);
        Observable<HttpResult<List<MyIntentListModel>>> ob = Api.getDefault().intent_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyIntentListModel>>(this) {
            @Override
            protected void _onNext(List<MyIntentListModel> ls) {
                // Only the first element is shown, so the response must hold at least one item;
                // get(0) throws on an empty list.
                MyIntentListModel m = ls.get(0);
                tvState.setText(m.getHandle_status_text());
                if (!TextUtils.isEmpty(m.getHandle_status_color())) {
                    // The server color comes without a leading hash, e.g. "FF6600" becomes
                    // "#FF6600". When the color is empty, the text keeps its current color.
                    tvState.setTextColor(Color.parseColor("#" + m.getHandle_status_color()));
                }
                tvName.setText(m.getCategory_name());
                tvPrice.setText(m.getUnit_price());
                tvNumber.setText(m.getWeight());
                tvQuality.setText(m.getQuality());
                tvCompanyName.setText(m.getContact_real_name());
                tvPhone.setText(m.getContact_phone());
                tvOrderId.setText(m.getOrder_no());
                tvOrderTime.setText(m.getCreate_time());
                tvRolerTip.setText("1".equals(type) ? "采购方" : "供应方");
                // 已确认(1)或已取消(2)的订单不能再操作
                boolean handled = "1".equals(m.getHandle_status()) || "2".equals(m.getHandle_status());
                // For example, type "1" with handle_status "0" shows the bar, handle_status "2"
                // hides it, and type "2" hides it whatever the status.
                llBottom.setVisibility("1".equals(type) && !handled ? View.VISIBLE : View.GONE);
            }
        }, "intent_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Cancel sends "2" and confirm sends "1", the same codes the detail response treats as
     * handled. After a successful change, the reload hides the bar once the server reports the new
     * status.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_cancel:
                changeStatus("2");
                break;
            case R.id.tv_confirm:
                changeStatus("1");
                break;
        }
    }

    private void changeStatus(String status) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("intent_id", id);
        map.put("intent_status", status);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().intent_status(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(MyAttentionDetailActivity.this, "操作成功");
                // The event is posted before the reload starts, so screens that subscribe can
                // refresh. getData then redraws this page from the server's current state.
                EventBus.getDefault().post(new OperateAttentionSuccessEventbus());
                getData();
            }
        }, "intent_status", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
