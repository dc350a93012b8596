/*
 * Payment screen that pays either for a query (when the "type" extra is "pay_query") or for a VIP
 * item, using WeChat, Alipay or the account balance. Each method first asks the server for an
 * order and keeps its order_no. Alipay then runs its SDK on a worker thread and returns the result
 * to mHandler, WeChat hands a PayReq to IWXAPI, and balance payment is settled by the server call
 * alone. Successes go through onDataSynEvent to submit, which confirms the order with checkPay,
 * posts QueryBuySuccessEvent or VipBuySuccessEvent and finishes; failures open PayFailActivity.
 * The activity stays registered on the default EventBus from initData until onDestroy, so any
 * BuyVipEvent posted there also reaches onDataSynEvent.
 */
package com.torvomex.nongye.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.QueryBuySuccessEvent;
import com.torvomex.nongye.eventbus.VipBuySuccessEvent;
import com.torvomex.nongye.models.pay.AlipayPayModel;
import com.torvomex.nongye.models.pay.BuyVipEvent;
import com.torvomex.nongye.models.pay.PayResult;
import com.torvomex.nongye.models.pay.PayResultModel;
import com.torvomex.nongye.models.pay.WeixinPayModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PayActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.wx_ln)
    LinearLayout wxLn;
    @BindView(R.id.wx_cb)
    CheckBox wxCb;
    @BindView(R.id.ali_ln)
    LinearLayout aliLn;
    @BindView(R.id.ali_cb)
    CheckBox aliCb;
    @BindView(R.id.balance_ln)
    LinearLayout balanceLn;
    @BindView(R.id.balance_cb)
    CheckBox balanceCb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private IWXAPI api;
    private String pay;
    private String des;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_des_tip)
    TextView tvDesTip;
    private String vip_id;
    private String type;
    private String query_id;
    private Observable ob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Missing extras read as null; a null type falls through to the VIP branches in every
        // payment method.
        pay = getIntent().getStringExtra("pay");
        des = getIntent().getStringExtra("des");
        vip_id = getIntent().getStringExtra("vip_id");
        type = getIntent().getStringExtra("type");
        query_id = getIntent().getStringExtra("query_id");
        if (!TextUtils.isEmpty(des)) {
            tvDes.setText(des);
        } else {
            // With no description the tip label is hidden rather than shown beside empty text.
            tvDesTip.setVisibility(View.GONE);
        }

        tvTitle.setText("支付");

        // Balance is the default method, so confirming without tapping a row pays from the
        // balance.
        balanceCb.setSelected(true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The IWXAPI instance is rebuilt on every onStart, and wxPay's callback depends on it
        // being set before a WeChat order returns.
        api = WXAPIFactory.createWXAPI(this, null);
        //将应用的appId注册到微信
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    @OnClick({R.id.tv_confirm, R.id.wx_ln,  R.id.ali_ln, R.id.balance_ln, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:             //返回
                finish();
                break;
            case R.id.tv_confirm:           //支付
                // The choice is read through isSelected, the same state the row clicks below set,
                // and the first selected box wins in the order WeChat, Alipay, balance.
                if (wxCb.isSelected()) {            //微信支付
                    wxPay();
                } else if (aliCb.isSelected()) {            //支付宝支付
                    aliPay();
                } else if (balanceCb.isSelected()) {            //余额支付
                    balancePay();
                }
                break;
            case R.id.wx_ln:
                wxCb.setSelected(true);
                aliCb.setSelected(false);
                balanceCb.setSelected(false);
                break;
            case R.id.ali_ln:
                wxCb.setSelected(false);
                aliCb.setSelected(true);
                balanceCb.setSelected(false);
                break;
            case R.id.balance_ln:
                wxCb.setSelected(false);
                aliCb.setSelected(false);
                balanceCb.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void balancePay() {
        Map<String, String> params = MapUtils.createMapWithToken();
        // A query sends query_id with order_type "3"; any other type sends vip_id with order_type
        // "2". The same type test picks the ids in aliPay and wxPay and the success event in
        // submit.
        if (type != null && type.equals("pay_query")) {
            params.put("object_id", query_id);
            params.put("order_type", "3");
        } else {
            params.put("order_type", "2");
            params.put("object_id", vip_id);
        }

        ob = Api.getDefault().balance_pay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AlipayPayModel>>(this) {
            @Override
            protected void _onNext(List<AlipayPayModel> ls) {
                // The balance order needs no third-party step, so success is raised immediately,
                // and submit then checks this order_no with the server.
                order_no = ls.get(0).getOrder_no();
                onDataSynEvent(new BuyVipEvent(1, "成功"));
            }
        }, "balance_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void aliPay() {
        Map<String, String> params = MapUtils.createMapWithToken();
        if (type != null && type.equals("pay_query")) {
            params.put("object_id", query_id);
            params.put("order_type", "3");
            ob = Api.getDefault().alipay_pay(params);
        } else {
            params.put("vip_temp_id", vip_id);
            ob = Api.getDefault().aliPay(params);
        }

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AlipayPayModel>>(this) {
            @Override
            protected void _onNext(List<AlipayPayModel> ls) {
                // An empty response starts no payment and leaves order_no unchanged.
                if (ls.size() > 0) {
                    order_no = ls.get(0).getOrder_no();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread. Its result map is passed to the main thread through
                            // mHandler, not handled here.
                            PayTask alipay = new PayTask(PayActivity.this);
                            Map<String, String> result = alipay.payV2(ls.get(0).getOrderstr(), true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        }, "alipay_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void wxPay() {
        Map<String, String> params = MapUtils.createMapWithToken();
        if (type != null && type.equals("pay_query")) {
            params.put("object_id", query_id);
            params.put("order_type", "3");
            ob = Api.getDefault().wx_pay(params);

        } else {
            params.put("vip_temp_id", vip_id);
            ob = Api.getDefault().wxPay(params);
        }

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<WeixinPayModel>>(this) {
            @Override
            protected void _onNext(List<WeixinPayModel> ls) {
                if (ls.size() > 0) {
                    // Each WeChat request field is copied from the first order entry. The "" +
                    // prefix turns each value into a String whatever its type.
                    request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                    request.partnerId = "" + ls.get(0).getPartnerid();
                    request.prepayId = "" + ls.get(0).getPrepayid();
                    request.packageValue = "" + ls.get(0).getPackageX();
                    request.nonceStr = "" + ls.get(0).getNoncestr();
                    request.timeStamp = "" + ls.get(0).getTimestamp();
                    request.sign = "" + ls.get(0).getSign();
                    order_no = ls.get(0).getOrder_no();
                    Log.d("flag", "_onNext: 正常调起支付");
                    // sendReq only hands the request to WeChat and returns no result. Nothing in
                    // this class calls submit on this path, so it continues only if a BuyVipEvent
                    // reaches onDataSynEvent.
                    api.sendReq(request);
                }
            }
        }, "weixin_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * A single PayReq is reused and overwritten by every wxPay response.
     */
    PayReq request = new PayReq();
    /**
     * Tags the Alipay result message so handleMessage can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onDataSynEvent(new BuyVipEvent(1, "成功"));
                    } else {
                        // Any status other than "9000" becomes code 2, and the SDK's result text
                        // is carried as the event message.
                        onDataSynEvent(new BuyVipEvent(2, resultInfo));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private String order_no;

    /**
     * 支付
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(BuyVipEvent event) {
        // Only code 1 continues to server verification; codes 2, 3 and any other value all open
        // PayFailActivity. Calls from mHandler and from the server callbacks arrive on the main
        // thread, matching the MainThread mode used for posted events.
        switch (event.getCode()) {
            case 1:
                submit();
                break;
            case 2:                 //支付失败
                Intent intent_fail = new Intent(this, PayFailActivity.class);
                startActivity(intent_fail);
                break;
            case 3:                 //取消支付
                Intent intent_cancel = new Intent(this, PayFailActivity.class);
                startActivity(intent_cancel);
                break;
            default:                //取消支付
                Intent intent_cancel2 = new Intent(this, PayFailActivity.class);
                startActivity(intent_cancel2);
                break;
        }
    }

    /**
     * 请求服务器的支付结果
     */
    private void submit() {
        Map<String, String> params = MapUtils.createMapWithToken();
        // order_no is the value set by the most recent Alipay, WeChat or balance order response.
        params.put("order_no", order_no);

        Observable<HttpResult<List<PayResultModel>>> ob = Api.getDefault().checkPay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PayResultModel>>(this) {
            @Override
            protected void _onNext(List<PayResultModel> ls) {
                if (ls.size() > 0) {
                    // Only a pay_status of "1" counts as paid. An empty list does nothing, leaving
                    // the user on this screen.
                    if (ls.get(0).getPay_status().equals("1")) {         //支付成功
                        // The same type test that chose the order ids here chooses which success
                        // event listeners receive.
                        if (type != null && type.equals("pay_query")) {         //查询支付
                            EventBus.getDefault().post(new QueryBuySuccessEvent());
                        } else {
                            EventBus.getDefault().post(new VipBuySuccessEvent());
                        }
                        // The screen closes only after the success event is posted; a failed check
                        // keeps it open under PayFailActivity so the user can try again.
                        finish();
                    } else {
                        Intent intent_fail = new Intent(PayActivity.this, PayFailActivity.class);
                        startActivity(intent_fail);
                    }
                }
            }
        }, "check_pay_result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
